/*
 * Advertises the service over multicast DNS so clients on the local network can find it. start
 * creates a JmDNS instance and registers a _sharebox3._tcp service record on port 8025, and stop
 * unregisters it and closes JmDNS. getInstance creates one shared instance on first use.
 */
package solvato;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceInfo;

/**
 * ZeroConf service for ShareBox applications
 */
public final class ZeroConfService {

    private static String serviceType = "_sharebox3._tcp.local.";
    private static String serviceName = "ShareBox";
    private static String serviceDescription = "ShareBox file transfert service";
    /**
     * Null until the first getInstance call creates it.
     */
    static ZeroConfService instance;
    
    private JmDNS jmdns;
    private ServiceInfo serviceInfo;
    private Logger logger = Logger.getLogger(getClass().getName());
    private String registeredName;
    
    public final void start() {
        logger.info("Starting ShareBox ZeroConfig service...");
        try {
        	jmdns = JmDNS.create(serviceName);
        	
        	// The name is chosen once and kept across restarts. The server's service name is
        	// preferred; only when it is null is a timestamped name such as ShareBox-<millis>
        	// used.
        	if (registeredName == null) {
        		if (RemoteControlServer.getInstance().getServiceName() != null) {
        			registeredName = RemoteControlServer.getInstance().getServiceName();	
				} else {
                	registeredName = serviceName+"-"+ System.currentTimeMillis();					
				}
			}
            serviceInfo = ServiceInfo.create(serviceType, registeredName, 8025, serviceDescription);
            jmdns.registerService(serviceInfo);
            logger.info("ZeroConf service started.");
        } catch (IOException e) {
            logger.log(Level.WARNING, "", e);
        } 
    }
    
    public final void stop() {
        logger.info("Stopping ZeroConfig service...");
        try {
            // Stop does nothing when start never created JmDNS, and skips unregistering when no
            // service record was built.
            if (jmdns != null) {
                if(serviceInfo != null){
                    jmdns.unregisterService(serviceInfo);
                }
                jmdns.close();
                logger.info("ZeroConf service stopped");
            }
        } catch (IOException e) {
            logger.log(Level.WARNING, "", e);
        }
    }

    public static ZeroConfService getInstance() {
        if (instance == null)
            instance = new ZeroConfService();
        return instance;
    }

    private ZeroConfService() {
    }
}
