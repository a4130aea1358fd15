package solvato;

/**
 * An upload request was answered with one of the UploadAnswer codes.
 */
public final class UploadAnsweredEvent extends ServerEvent {

	public final long answer;

	public UploadAnsweredEvent(UploadItem item, long answer) {
		super(item);
		this.answer = answer;
	}
}
