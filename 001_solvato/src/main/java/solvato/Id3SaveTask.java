package solvato;

/**
 * Writes the tags that wait in the main window's queue.
 */
final class Id3SaveTask implements Runnable {

	private MainFrame frame;

	Id3SaveTask(MainFrame frame) {
		this.frame = frame;
	}

	@Override
	public final void run() {
		frame.saveId3Tags();
	}
}
