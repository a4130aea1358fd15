/*
 * Bridges Java-WebSocket server events to the protocol handler stored on the owning
 * RemoteControlServer. A connection opened on the sharebox resource path gets a fresh
 * ShareBoxProtocolHandler, which replaces any earlier one on the owner. Close, text, binary and
 * error events go to whatever handler is stored there and are dropped while there is none.
 */
package solvato;

import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.util.logging.Level;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

final class RemoteSocketServer2 extends WebSocketServer {

	private RemoteControlServer owner;

    RemoteSocketServer2(RemoteControlServer owner, InetSocketAddress localSocketAddress) {
	    super(localSocketAddress);
	    this.owner = owner;
    }

    /**
     * Nothing to do when the server listens (Java-WebSocket 1.3.4 asks for it).
     */
    public void onStart() {
    }

    @Override
    public final void onOpen(WebSocket socket, ClientHandshake clientHandshake) {
    	System.out.println("clientHandshake = "+clientHandshake.getResourceDescriptor());
    	// Connections on any other path leave the stored handler unchanged, so their later events
    	// reach the previous handler if one exists.
    	if (clientHandshake.getResourceDescriptor().equals("/websocket/sharebox")) {
    		owner.handler = new ShareBoxProtocolHandler();
    		owner.handler.onOpen(socket);
    	}
    }
    
    @Override
    public final void onClose(WebSocket webSocket, int code, String reason, boolean remote) {
    	if (owner.handler != null) {
	        owner.handler.onClose(reason);
		}
    }
    

    @Override
    public final void onMessage(WebSocket webSocket, String message) {
    	if (owner.handler != null) {
	        owner.handler.handleMessage(webSocket, message);
		}
    }
    
    @Override
    public final void onMessage(WebSocket webSocket, ByteBuffer blob ) {
    	if (owner.handler != null) {
            // Hands the buffer's backing array to the handler as the chunk of upload bytes.
            owner.handler.onBinary(blob.array());
		}
    }

    @Override
    public final void onError(WebSocket webSocket, Exception e) {
    	System.out.println("onError");
    	// Errors are logged through the owner's logger before the handler sees them, so they are
    	// recorded even when no handler is set.
    	owner.logger.log(Level.WARNING, "",e);
    	if (owner.handler != null) {
	        owner.handler.onError(e);
		}
    }
}
