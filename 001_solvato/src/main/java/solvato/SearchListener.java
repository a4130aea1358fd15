package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * One step of a held search button: moves the active deck by a fixed time.
 */
final class SearchListener implements ActionListener {
	private long step;

	/**
	 * @param step ms to move by, negative to go back
	 */
	SearchListener(long step) {
		this.step = step;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		PlayerEngine engine = PlayerManager.getInstance().getActiveDeck().getEngine();
		engine.setPosition(Math.max(0, Math.min(engine.getLength(), engine.getPosition() + this.step)));
	}
}
