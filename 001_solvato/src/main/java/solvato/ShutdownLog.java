package solvato;

import com.solvato.preferences.SystemPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The log of the shutdown steps: shutdown.log in the data folder. Each text is written at once,
 * so the file also tells at which step a shutdown hung.
 */
final class ShutdownLog {

	private static Logger logger = Logger.getLogger(ShutdownLog.class.getName());

	private File file = new File(SystemPreferences.getInstance().getAppDataDirectory(), "shutdown.log");

	/**
	 * @param append whether to go on with the log of the earlier shutdowns; false starts it anew
	 */
	ShutdownLog(boolean append) {
		if (!append) {
			file.delete();
		}
	}

	/**
	 * Writes the text after the time of day and ends the line.
	 */
	void log(String text) {
		append(String.format("%tT.%<tL %s%n", new Date(), text));
	}

	/**
	 * Writes the text as it is.
	 */
	synchronized void append(String text) {
		try (Writer out = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8)) {
			out.write(text);
		} catch (IOException e) {
			logger.log(Level.WARNING, "", e);
		}
	}
}
