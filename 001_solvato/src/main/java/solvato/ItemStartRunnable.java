package solvato;

/**
 * Shows the track the open preview player switched to, its progress back at the start.
 */
final class ItemStartRunnable implements Runnable {
	private PreviewPlayer owner;

	ItemStartRunnable(PreviewPlayer player) {
		this.owner = player;
	}

	@Override
	public final void run() {
		new ItemChangeRunnable(owner).run();
		owner.progressSlider.setPlayPosition(0);
	}
}
