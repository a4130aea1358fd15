package solvato;

/**
 * Receives the events of the upload receiver (RemoteControlServer.addListener).
 */
public interface ServerEventListener {

	void onEvent(ServerEvent event);
}
