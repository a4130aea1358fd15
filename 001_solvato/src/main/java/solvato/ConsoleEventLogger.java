package solvato;

import java.util.logging.Logger;

/**
 * Logs every event of the upload receiver.
 */
final class ConsoleEventLogger implements ServerEventListener {

	private Logger logger = Logger.getLogger(getClass().getName());

	@Override
	public final void onEvent(ServerEvent event) {
		logger.info(event.getClass().getSimpleName() + ": " + event.item);
	}
}
