package solvato;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Stops the playing decks, with brake first slowing them down to a halt over a second.
 */
final class PlayerStopTask implements Runnable {

	/** Steps and milliseconds per step of the brake. */
	private static final int BRAKE_STEPS = 20, BRAKE_STEP_MS = 50;

	Logger logger = Logger.getLogger(getClass().getName());

	private PlayerManager decks;
	private boolean brake;

	PlayerStopTask(PlayerManager decks, boolean brake) {
		this.decks = decks;
		this.brake = brake;
	}

	@Override
	public final void run() {
		PlayerEngine first = this.decks.getFirstDeck().getEngine();
		PlayerEngine second = this.decks.getSecondDeck().getEngine();
		double firstTempo = first.getTempo();
		double secondTempo = second.getTempo();
		try {
			for (int step = BRAKE_STEPS - 1; this.brake && step > 0; step--) {
				first.setTempo(firstTempo * step / BRAKE_STEPS);
				second.setTempo(secondTempo * step / BRAKE_STEPS);
				Thread.sleep(BRAKE_STEP_MS);
			}
		} catch (InterruptedException e) {
			this.logger.log(Level.WARNING, "", e);
		}
		first.stopPlayback();
		second.stopPlayback();
		this.decks.getFirstDeck().applyTempo();
		this.decks.getSecondDeck().applyTempo();
	}
}
