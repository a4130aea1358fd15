/*
 * Adapts Java-WebSocket callbacks to the remote-control service. Opening a connection on the path
 * "/websocket/umremotecontrol" makes the owner's handler the active one. Text messages go to the
 * active handler, or are printed when there is none. Closes and errors are printed or logged.
 * activeHandler lives on the owner, so once set it stays set for later connections on any path.
 */
package solvato;

import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.util.logging.Level;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

final class RemoteSocketServer extends WebSocketServer{
    private RemoteControlService owner;

  /**
   * The library's no-argument constructor is declared to throw UnknownHostException, so this one
   * passes it on.
   */
  RemoteSocketServer(RemoteControlService delegate) throws UnknownHostException {
      super();
      this.owner = delegate;
  }

  RemoteSocketServer(RemoteControlService delegate, InetSocketAddress address) {
      // Binds to the given address; RemoteControlService passes the wildcard address with its
      // port.
      super(address);
      this.owner = delegate;
  }

  /**
   * Nothing to do when the server listens (Java-WebSocket 1.3.4 asks for it).
   */
  public void onStart() {
  }

  @Override
  public void onOpen( WebSocket webSocket, ClientHandshake clientHandshake ) {
  	System.out.println("clientHandshake.getResourceDescriptor() = "+clientHandshake.getResourceDescriptor());
  	System.out.println("clientHandshake = "+clientHandshake);
  	
  	// The descriptor includes any query string, so "/websocket/umremotecontrol?x=1" does not
  	// match.
  	if( clientHandshake.getResourceDescriptor().equals("/websocket/umremotecontrol")){
  		owner.activeHandler = this.owner.handler;
  	}

   	// A connection on another path still reaches a handler if an earlier connection set one.
   	if(owner.activeHandler != null){
     		owner.activeHandler.onOpen(webSocket);
   	}

  	System.out.println("open!");
  }

  @Override
  public void onClose( WebSocket webSocket, int closeReasonCode, String closeReason, boolean closedByRemotePeer ) {
  	System.out.println("onClose: "+webSocket);
  	System.out.println("closeReasonCode = "+closeReasonCode);
  	System.out.println("closeReason = "+closeReason);
  }

  @Override
  public void onMessage( WebSocket webSocket, String message ) {
  	System.out.println( "webSocket.getLocalSocketAddress() = " + webSocket.getLocalSocketAddress() );
  	System.out.println( "webSocket.getRemoteSocketAddress() = " + webSocket.getRemoteSocketAddress() );
  	  	
  	// Without an active handler the text is only printed to standard output.
  	if(owner.activeHandler != null){
    	owner.activeHandler.onMessage(message);
  	}else{
  		System.out.println("message = "+message);
  	}
    
  }

  @Override
  public void onMessage( WebSocket webSocket, ByteBuffer bytebuffer ) {
  	// binary messages are not handled
  	if( this.owner.activeHandler != null) {
  		WebSocketListener listener = this.owner.activeHandler;
  	}
  	
  }

  @Override
  public void onError( WebSocket ws, Exception ex ) {
  	System.out.println("onError");
    // Uses the owner's logger so server errors share the service's log channel.
    owner.logger.log(Level.WARNING, "", ex);
  }
}
