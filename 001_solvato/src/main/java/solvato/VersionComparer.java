package solvato;

import java.awt.DisplayMode;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;

/**
 * Compares version numbers, and switches the screen's display mode.
 */
public final class VersionComparer {

	private VersionComparer() {
	}

	/**
	 * Compares dotted versions part by part as numbers; a missing part counts as 0, and only the
	 * leading digits of a part count. For example "4.0.10" is newer than "4.0.9".
	 *
	 * @return a positive number when version is newer than other, 0 when equal, else negative
	 */
	public static int compare(String version, String other) {
		String[] parts = version.trim().split("\\.");
		String[] otherParts = other.trim().split("\\.");
		for (int i = 0; i < Math.max(parts.length, otherParts.length); i++) {
			int difference = number(parts, i) - number(otherParts, i);
			if (difference != 0) return difference;
		}
		return 0;
	}

	private static int number(String[] parts, int index) {
		if (index >= parts.length) return 0;
		String digits = parts[index].replaceAll("^(\\d*).*$", "$1");
		return digits.isEmpty() ? 0 : Integer.parseInt(digits);
	}

	/**
	 * Switches the default screen to the mode; the main window takes the whole screen for the
	 * native mode and gives it back for the original one.
	 *
	 * @return whether the screen could switch
	 */
	public static boolean setDisplayMode(DisplayMode mode, boolean nativeMode) {
		GraphicsDevice device = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();
		device.setFullScreenWindow(nativeMode ? MainFrame.getInstance() : null);
		if (!device.isDisplayChangeSupported()) return false;
		try {
			device.setDisplayMode(mode);
			return true;
		} catch (RuntimeException e) {
			return false;
		}
	}
}
