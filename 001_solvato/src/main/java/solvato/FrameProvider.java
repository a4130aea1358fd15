package solvato;

import java.beans.PropertyChangeEvent;

import javax.swing.JFrame;

/**
 * The frame that owns the program's dialogs.
 */
public final class FrameProvider {
	private static JFrame sharedFrame;

	/**
	 * @return the main window once it exists, before that a hidden frame shared by all callers
	 */
	public static synchronized JFrame getFrame() {
		if (MainFrame.sharedInstance != null) {
			return MainFrame.sharedInstance;
		}
		if (sharedFrame == null) {
			sharedFrame = new JFrame();
		}
		return sharedFrame;
	}

	/**
	 * @return true for the event a SwingWorker fires when it has finished
	 */
	public static boolean isDone(PropertyChangeEvent evt) {
		return "state".equals(evt.getPropertyName()) && "DONE".equals(String.valueOf(evt.getNewValue()));
	}
}
