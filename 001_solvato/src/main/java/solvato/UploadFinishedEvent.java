package solvato;

/**
 * The upload is written to its file (item.file).
 */
public final class UploadFinishedEvent extends ServerEvent {

	public UploadFinishedEvent(UploadItem item) {
		super(item);
	}
}
