/*
 * Callbacks for a socket opening, a text message arriving and the listener starting.
 */
package solvato;

import org.java_websocket.WebSocket;

public interface WebSocketListener {

    void onOpen(WebSocket webSocket);
    
    void onMessage(String message);

	void onStart();
}
