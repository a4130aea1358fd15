package solvato;

/**
 * Run when the crossfader has reached the deck AutoMix starts on: the start is over.
 */
final class AutoDjStartCallback implements Runnable {
	private AutoDj autoDj;

	AutoDjStartCallback(AutoDj autoDj) {
		this.autoDj = autoDj;
	}

	@Override
	public final void run() {
		autoDj.preferences.setAUTO_DJ_JustStart(false);
	}
}
