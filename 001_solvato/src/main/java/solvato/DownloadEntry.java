package solvato;

/**
 * One received (or announced) upload in the download list.
 */
public final class DownloadEntry {

	public final MusicItem item;
	/** Share received, 0..1; -1 while accepted but not started. */
	public double progress;
	/** Bytes received. */
	public long received;

	public DownloadEntry(MusicItem item) {
		this.item = item;
	}

	/** The file length in bytes. */
	public final long getSize() {
		return item.fileLength;
	}
}
