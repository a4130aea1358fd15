/*
 * Callbacks through which the socket server passes a connection's lifecycle events, its text and
 * binary messages, and its upload answers to a protocol.
 */
package solvato;

import org.java_websocket.WebSocket;

public interface ProtocolHandler {

	void onBinary(byte[] data);

	void reset();

	String handleMessage(WebSocket webSocket, String message);

	void onError(Exception e);

	void onClose(String closeReason);

	void onOpen(WebSocket webSocket);

	void onUploadAnswer(UploadRequestEvent requestForUploadEvent,
			int answerCode);

}
