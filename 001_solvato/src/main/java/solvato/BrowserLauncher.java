package solvato;

import java.awt.Desktop;
import java.io.File;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Opens web pages and files with the programs the system assigns to them.
 */
public final class BrowserLauncher {
	private static Logger logger = Logger.getLogger(BrowserLauncher.class.getName());

	/**
	 * @return false when the page could not be opened
	 */
	public static boolean open(URL url) {
		try {
			Desktop.getDesktop().browse(url.toURI());
			return true;
		} catch (Exception e) {
			logger.log(Level.WARNING, "Couldn't open " + url, e);
			return false;
		}
	}

	/**
	 * Opens a file or folder; an application file is started.
	 * 
	 * @return false when it could not be opened
	 */
	public static boolean open(File file) {
		try {
			Desktop.getDesktop().open(file);
			return true;
		} catch (Exception e) {
			logger.log(Level.WARNING, "Couldn't open " + file, e);
			return false;
		}
	}
}
