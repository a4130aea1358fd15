package solvato;

/**
 * Bytes of the current upload received so far; progress is their share of the file length (0..1).
 */
public final class UploadProgressEvent extends ServerEvent {

	public final long received;
	public final double progress;

	public UploadProgressEvent(UploadItem item, int received) {
		super(item);
		this.received = received;
		this.progress = (double) received / item.fileLength;
	}
}
