/*
 * Writes one line into the log file in the app data directory, builds a LogReporter on the event
 * thread, then finds the visible frame titled "LogReporter". It checks that the frame has a
 * default button and that a text component at any depth holds the written line. A finally block
 * disposes the window and deletes the log file.
 */
package com.solvato.logreporter;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solvato.preferences.SystemPreferences;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;

/** The log reporter opens its window with the program's log files in it. */
class LogReporterTest {

	@Test
	void windowShowsTheLogs() throws Exception {
		File log = new File(SystemPreferences.getInstance().getAppDataDirectory(), "solvato.log");
		Files.writeString(log.toPath(), "engine stopped\n");
		// invokeAndWait returns only after the constructor has run on the event thread, so the
		// frame scan below sees whatever it showed.
		SwingUtilities.invokeAndWait(LogReporter::new);
		JFrame window = null;
		for (Frame frame : Frame.getFrames()) {
			if ("LogReporter".equals(frame.getTitle()) && frame.isVisible()) {
				window = (JFrame) frame;
			}
		}
		try {
			assertTrue(window != null);
			assertTrue(window.getRootPane().getDefaultButton() != null);
			assertTrue(showsText(window.getContentPane(), "engine stopped"));
		} finally {
			window.dispose();
			log.delete();
		}
	}

	/**
	 * Depth-first search: a text component matches by substring, and any container, a text
	 * component included, is searched through its children.
	 */
	private static boolean showsText(Container container, String text) {
		for (Component component : container.getComponents()) {
			if (component instanceof JTextComponent && ((JTextComponent) component).getText().contains(text)
					|| component instanceof Container && showsText((Container) component, text)) {
				return true;
			}
		}
		return false;
	}
}
