/*
 * Runs the remote-control WebSocket server and tracks whether it is up. The constructor makes the
 * message handler and an unbound server. start2 replaces that server with one bound to the port
 * and starts it. stop shuts down whichever server is current. startAsync and stopAsync do this
 * work on fresh threads. RemoteSocketServer reads handler and activeHandler to route connections.
 */
package solvato;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.java_websocket.server.WebSocketServer;

public final class RemoteControlService {
	private static RemoteControlService instance = null;
	public static RemoteControlService getInstance() {
		if (instance == null) {
			instance = new RemoteControlService();
		}
		return instance;
	}
	
	private WebSocketServer server = null;
	/**
	 * Created in the constructor and handed to activeHandler when a client opens the
	 * remote-control path.
	 */
	RemoteControlService2 handler;
	// handler is only created in the constructor, so this starts out null
	WebSocketListener activeHandler = handler;

	/**
	 * Read and written only through synchronized accessors, since the start and stop threads both
	 * touch it.
	 */
	private boolean running = false;
	Logger logger = Logger.getLogger(getClass().getName());
	
	/**
	 * InetSocketAddress with only a port binds to the wildcard address, so the server listens on
	 * every local interface.
	 */
	private static int port = 8025;
	
	public final void stop() {
		try {
			// Stops the current server; if start2 never ran, this is the unbound one the
			// constructor made. running is cleared only when stop returns normally.
			server.stop();
			setRunning(false);
			logger.info("UMRemoteControl service stopped");
		} catch (IOException e) {
			logger.log(Level.WARNING, "", e);
		} catch (InterruptedException e) {
			logger.log(Level.WARNING, "", e);
		}
	}

	public RemoteControlService(){
		handler = new RemoteControlService2();
		try {
			// The no-argument form uses the library's default address and is replaced by start2
			// before anything listens.
			server = new RemoteSocketServer( this );
		} catch (UnknownHostException e) {
			logger.log(Level.WARNING, "", e);
		}
	}
	
	private synchronized boolean isRunning() {
		return running;
	}
	
	public final void start2() {
		System.out.println("start remote server");
		
		if(isRunning()){
			System.out.println("Server ist already running");
			return;
		}
		
		// A server starts only once, so each start binds a new one.
		server = new RemoteSocketServer( this, new InetSocketAddress( port ) );
				
		try {
			server.start();
			logger.info("UMRemoteControl service started...");
			// Set only after start returned normally; on an exception the flag stays false, so a
			// later start2 tries again.
			setRunning(true);
		} catch (Exception e) {
			logger.log(Level.WARNING, "", e);
		}
	}
	
	public final Thread startAsync() {
	  // The returned thread lets a caller join it and wait for initialization and startup.
	  Thread service = new ServerStartThread(this);	  	  
	  service.start();	  
	  return service;
	}
	
	public final Thread stopAsync() {		
		Thread worker = new ServiceStopThread(this);
  	worker.start();  	
		return worker;
	}
	
	
	private synchronized void setRunning(boolean running) {
		this.running = running;
	}	
	
}
