package solvato;

import java.awt.GraphicsConfiguration;
import java.io.File;

import javax.swing.JFrame;

/**
 * A frame that can show a start picture while the program loads: when enabled and the start file
 * of the data folder exists, the subclass shows the frame early and the renderer paints over it
 * until finish() is called.
 */
public abstract class BaseFrame extends JFrame {

	/** Whether the start picture is used. */
	public static boolean enabled;

	protected StartupRenderer renderer;

	protected BaseFrame(GraphicsConfiguration configuration) {
		super(configuration);
		if (enabled) {
			renderer = new StartupRenderer();
			setGlassPane(renderer);
			renderer.setVisible(true);
		}
	}

	/**
	 * @return the folder of the program's data
	 */
	public abstract File getAppDataDirectory2();

	/**
	 * @return the file whose presence asks for the start picture
	 */
	public File getStartupFile() {
		return new File(getAppDataDirectory2(), "startup");
	}
}
