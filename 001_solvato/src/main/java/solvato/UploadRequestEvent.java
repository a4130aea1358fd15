package solvato;

/**
 * A client asks to upload an item; answer it through RemoteControlServer.answerUploadRequest.
 */
public final class UploadRequestEvent extends ServerEvent {

	/** The connection that asked; it sends the answer. */
	public final ProtocolHandler handler;

	public UploadRequestEvent(UploadItem item, ProtocolHandler handler) {
		super(item);
		this.handler = handler;
	}
}
