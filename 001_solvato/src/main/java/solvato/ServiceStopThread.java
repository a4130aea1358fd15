/*
 * A thread that, when run, first shuts down the application context and then stops the given
 * service.
 */
package solvato;

final class ServiceStopThread extends Thread {

	private RemoteControlService service;

    ServiceStopThread(RemoteControlService service) {
		super();
		this.service = service;
	}
	
	@Override
	public final void run() {
		AppContext.getInstance().shutdown();
		service.stop();
	}
}
