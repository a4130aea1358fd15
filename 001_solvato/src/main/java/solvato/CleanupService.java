package solvato;

/**
 * The clean-up step of the shutdown. Nothing in the program leaves anything to clean up (no
 * temporary files or folders), so the step has no work.
 */
final class CleanupService implements Runnable {

	private static CleanupService instance;

	static synchronized CleanupService getInstance() {
		if (instance == null) {
			instance = new CleanupService();
		}
		return instance;
	}

	@Override
	public void run() {
	}
}
