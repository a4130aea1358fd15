package solvato;

/**
 * Shows the preview player's new track in its label: "artist - title", or the file name when the
 * track has no title.
 */
final class ItemChangeRunnable implements Runnable {
	private PreviewPlayer owner;

	ItemChangeRunnable(PreviewPlayer player) {
		this.owner = player;
	}

	@Override
	public final void run() {
		Track2 track = owner.currentItem;
		if (track == null) {
			return;
		}
		String title = track.getTitle();
		if (title == null || title.length() == 0) {
			owner.trackLabel.setText(track.getFile() != null ? track.getFile().getName() : "");
		} else if (track.getArtist() == null || track.getArtist().length() == 0) {
			owner.trackLabel.setText(title);
		} else {
			owner.trackLabel.setText(track.getArtist() + " - " + title);
		}
	}
}
