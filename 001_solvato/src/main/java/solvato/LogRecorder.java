package solvato;

import com.solvato.preferences.SystemPreferences;

import java.io.File;
import java.io.IOException;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

/**
 * Records the program's log in program.log in the data folder, where the log reporter finds it,
 * and notes whether a warning or an error was logged.
 */
public final class LogRecorder {

	private static Logger logger = Logger.getLogger(LogRecorder.class.getName());

	private static FileHandler handler;

	private static volatile boolean errors;

	private LogRecorder() {
	}

	/**
	 * Starts a new log file; does nothing while recording.
	 */
	public static synchronized void start() {
		if (handler != null) {
			return;
		}
		try {
			File file = new File(SystemPreferences.getInstance().getAppDataDirectory(), "program.log");
			handler = new FileHandler(file.getPath()) {
				@Override
				public synchronized void publish(LogRecord record) {
					if (isLoggable(record) && record.getLevel().intValue() >= Level.WARNING.intValue()) {
						errors = true;
					}
					super.publish(record);
				}
			};
			handler.setFormatter(new SimpleFormatter());
			Logger.getLogger("").addHandler(handler);
		} catch (IOException e) {
			logger.log(Level.WARNING, "", e);
		}
	}

	/**
	 * Closes the log file.
	 */
	public static synchronized void stop() {
		if (handler != null) {
			Logger.getLogger("").removeHandler(handler);
			handler.close();
			handler = null;
		}
	}

	/**
	 * @return whether a warning or an error was recorded since the start
	 */
	static boolean hasErrors() {
		return errors;
	}
}
