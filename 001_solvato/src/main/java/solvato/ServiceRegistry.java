package solvato;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs the program's scheduled background services, from start until they are all stopped at
 * quit.
 */
public final class ServiceRegistry {

	private static ServiceRegistry instance;

	private ScheduledExecutorService scheduler;

	public static synchronized ServiceRegistry getInstance() {
		if (instance == null) {
			instance = new ServiceRegistry();
		}
		return instance;
	}

	public synchronized void start() {
		if (scheduler == null) {
			scheduler = Executors.newSingleThreadScheduledExecutor();
		}
	}

	/**
	 * Runs the service every period, the first time one period from now.
	 */
	public synchronized void schedule(Runnable service, long period, TimeUnit unit) {
		start();
		scheduler.scheduleWithFixedDelay(service, period, period, unit);
	}

	/**
	 * Stops the services; a running one is interrupted.
	 */
	public synchronized void stopAll() {
		if (scheduler != null) {
			scheduler.shutdownNow();
			scheduler = null;
		}
	}
}
