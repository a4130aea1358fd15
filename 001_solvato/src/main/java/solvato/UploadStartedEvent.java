/*
 * A server event carrying only the upload item, with no further data.
 */
package solvato;

public final class UploadStartedEvent extends ServerEvent {

	public UploadStartedEvent(UploadItem item) {
		super(item);
	}
}
