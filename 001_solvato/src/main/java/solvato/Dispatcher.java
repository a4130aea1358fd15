package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.Frame;
import java.awt.Rectangle;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Keeps the main window's place and size in a file of the data folder: apply puts the stored
 * bounds on a window and remembers it, flush stores that window's bounds again.
 */
public final class Dispatcher {

	private static Dispatcher instance;

	Logger logger = Logger.getLogger(getClass().getName());
	private File file;
	private Frame frame;

	private Dispatcher(File directory) {
		this.file = new File(directory, "window.properties");
	}

	public static synchronized Dispatcher getInstance() {
		if (instance == null) {
			instance = forDirectory(SystemPreferences.getInstance().getUMDataDirectory());
		}
		return instance;
	}

	public static Dispatcher forDirectory(File directory) {
		return new Dispatcher(directory);
	}

	/**
	 * Without stored bounds the window keeps its own.
	 */
	public void apply(Frame frame) {
		this.frame = frame;
		if (!file.exists()) return;
		Properties bounds = new Properties();
		try (InputStream in = new FileInputStream(file)) {
			bounds.load(in);
			frame.setBounds(Integer.parseInt(bounds.getProperty("x")), Integer.parseInt(bounds.getProperty("y")),
					Integer.parseInt(bounds.getProperty("width")), Integer.parseInt(bounds.getProperty("height")));
		} catch (IOException | RuntimeException e) {
			logger.log(Level.WARNING, "Couldn't read " + file, e);
		}
	}

	/**
	 * Stores the bounds of the window last applied to, unless it is maximized or fills the screen.
	 */
	public void flush() {
		if (frame == null || frame.getExtendedState() != Frame.NORMAL || frame.isUndecorated()) return;
		Rectangle rectangle = frame.getBounds();
		Properties bounds = new Properties();
		bounds.setProperty("x", String.valueOf(rectangle.x));
		bounds.setProperty("y", String.valueOf(rectangle.y));
		bounds.setProperty("width", String.valueOf(rectangle.width));
		bounds.setProperty("height", String.valueOf(rectangle.height));
		try (OutputStream out = new FileOutputStream(file)) {
			bounds.store(out, null);
		} catch (IOException e) {
			logger.log(Level.WARNING, "Couldn't write " + file, e);
		}
	}
}
