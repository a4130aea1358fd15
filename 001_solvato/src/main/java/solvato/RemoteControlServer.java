/*
 * Holds the single server object, which owns the WebSocket server on port 8025, the current
 * protocol handler, a list of event listeners and the ZeroConf advertisement. start creates and
 * starts the socket server, registers a console logger once and starts ZeroConf. stop stops
 * ZeroConf first and then the socket server. Protocol code reports progress by calling
 * notifyListeners. Answers to upload requests come back through answerUploadRequest to the handler
 * stored on the request event.
 */
package solvato;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.java_websocket.server.WebSocketServer;

public final class RemoteControlServer {

    private static RemoteControlServer INSTANCE = new RemoteControlServer();
	private WebSocketServer server;
	private File baseDir = new File(".").getAbsoluteFile();
	private String serviceName = "ShareBox";
	/**
	 * Set by the socket server when a client opens the sharebox path and replaced on each such
	 * connection; it stays null until then.
	 */
	ProtocolHandler handler = null;
	Logger logger = Logger.getLogger(getClass().getName());
    /**
     * Created on the first addListener; until then notifyListeners treats the list as empty.
     */
    private ArrayList<ServerEventListener> listeners;
    private ServerEventListener consoleLogger;
    private ZeroConfService zeroConf;
	private boolean running = false;
	
	public final String getServiceName() {
		return serviceName;
	}

	public final void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public final File getBaseDir() {
		return baseDir;
	}

	public static RemoteControlServer getInstance() {
        return INSTANCE;
    }
    
    private RemoteControlServer() {
    }
	
    public final void notifyListeners(ServerEvent event) {
        if (listeners == null) {
            return;
        }
        for (ServerEventListener listener : listeners) {
            listener.onEvent(event);
        }
    }

    public final void addListener(ServerEventListener ml) {
        if (listeners == null) {
            listeners = new ArrayList<ServerEventListener>();
        }
        listeners.add(ml);
    }

    private boolean removeListener(ServerEventListener ml) {
        if (listeners == null) {
            return true;
        }
        return listeners.remove(ml);
    }

    /**
     * Expects start to have run, because zeroConf and server are assigned only there.
     */
    public final void stop() {
    	zeroConf.stop();
		try {
			server.stop();
		} catch (IOException e) {
			logger.log(Level.WARNING, "", e);
		} catch (InterruptedException e) {
			logger.log(Level.WARNING, "", e);
		}
		logger.info("UMRemoteControl service stopped");
		running  = false;
    }
    
    public final void start() {
    	// running becomes true only after the socket server has started, so a failed start can be
    	// retried.
    	if(running) {
    		System.out.println("Server ist already running");
    		return;
    	}
        server = new RemoteSocketServer2(this, new InetSocketAddress(8025));
        try {
			server.start();
			logger.info("WebSocket server started...");
	    	running = true;
	    	if (consoleLogger == null) {
	    		consoleLogger = new ConsoleEventLogger();
	    		addListener(consoleLogger);
	    	}
	    	zeroConf = ZeroConfService.getInstance();
	    	zeroConf.start();
		} catch (Exception e) {
			logger.log(Level.WARNING, "", e);
		}
    }
    
	public final void setBaseDir(File baseDir) {
		this.baseDir = baseDir;
	}

	/**
	 * Resets the current handler, which drops its upload in progress; a handler must already be
	 * set.
	 */
	public final void onTimeout(long requestId) {
		handler.reset();
	}

	/**
	 * Routes the answer back to the handler that raised the request; a request without a handler
	 * is ignored.
	 */
	public static void answerUploadRequest(
			UploadRequestEvent requestForUploadEvent, int answerCode) {
		System.out.println("requestForUploadEvent.getShareBoxWebSocketEndPoint() = "+requestForUploadEvent.handler);
		if (requestForUploadEvent.handler != null) {
			requestForUploadEvent.handler.onUploadAnswer(requestForUploadEvent, answerCode);
		}
	}
}
