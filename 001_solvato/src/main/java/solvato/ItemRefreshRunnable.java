package solvato;

/**
 * Lets the table the preview came from show the preview state of its track.
 */
final class ItemRefreshRunnable implements Runnable {
	private PreviewPlayer owner;
	private Track2 track;

	ItemRefreshRunnable(PreviewPlayer player, Track2 track) {
		this.owner = player;
		this.track = track;
	}

	@Override
	public final void run() {
		DataTable table = owner.getTableSource();
		if (table != null) {
			table.setPlayingItem(track);
		}
	}
}
