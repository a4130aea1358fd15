package solvato;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.UIManager;

/**
 * Installs the look and feel before the first window is made. No skin theme pack ships with the
 * program, so this is Swing's cross-platform look and feel.
 */
public final class LookAndFeelSetup {

	private static Logger logger = Logger.getLogger(LookAndFeelSetup.class.getName());

	private LookAndFeelSetup() {
	}

	public static void install() {
		try {
			UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
		} catch (Exception e) {
			logger.log(Level.WARNING, "", e);
		}
	}
}
