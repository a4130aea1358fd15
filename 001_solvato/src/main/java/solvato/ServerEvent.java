package solvato;

/**
 * An event of the upload receiver (RemoteControlServer) about one upload item.
 */
public class ServerEvent {

	public final UploadItem item;

	ServerEvent(UploadItem item) {
		this.item = item;
	}
}
