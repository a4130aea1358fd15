package solvato;

/**
 * Run when an AutoDj fade has ended; hands over to the AutoDj's steps.
 */
final class AutoDjFadeListener implements Runnable {
	private AutoDj autoDj;

	AutoDjFadeListener(AutoDj autoDj) {
		this.autoDj = autoDj;
	}

	@Override
	public final void run() {
		autoDj.taskDone();
	}
}
