package solvato;

/**
 * Writes a track's fields into the tags of its file, as far as the tag reader of its format can.
 */
public final class MetaFileWriter {

	private static MetaFileWriter instance;

	public static synchronized MetaFileWriter getInstance() {
		if (instance == null) {
			instance = new MetaFileWriter();
		}
		return instance;
	}

	/**
	 * @param queueOnFailure whether a track whose tags can't be saved now goes into the main
	 *            window's queue, which is written again at quit
	 * @return whether the tags were saved
	 */
	public boolean writeMetaInformation(Track2 track, boolean queueOnFailure) {
		Track3 tags = FadeableWindow.trackFromPath(track.getPath());
		boolean saved = false;
		if (tags != null) {
			tags.setArtist(track.getArtist());
			tags.setTitle(track.getTitle());
			tags.setAlbum(track.getAlbum());
			tags.setGenre(track.getGenre());
			tags.setComment(track.getComments());
			tags.setYear(track.getYear());
			tags.setAuthor(track.getComposer());
			tags.setBpm(track.getBpm());
			tags.setRating(track.getRating());
			tags.setMeter(track.getMeter());
			saved = tags.canSave();
		}
		if (!saved && queueOnFailure) {
			MainFrame.getInstance().addToId3SavingQueue(track);
		}
		return saved;
	}
}
