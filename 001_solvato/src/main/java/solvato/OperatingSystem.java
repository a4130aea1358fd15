package solvato;

import org.jdesktop.swingx.util.OS;

/**
 * The operating system the program runs on.
 */
public final class OperatingSystem {
	public static boolean isMac() {
		return OS.isMacOSX();
	}

	public static boolean isWindows() {
		return OS.isWindows();
	}

	public static boolean isLinux() {
		return OS.isLinux();
	}

	/**
	 * @return true on macOS later than 10.5, which the current native file chooser needs
	 */
	public static boolean isNewerMacOS() {
		if (!isMac()) {
			return false;
		}
		String[] version = System.getProperty("os.version", "0").split("\\.");
		int major = Integer.parseInt(version[0]);
		int minor = version.length > 1 ? Integer.parseInt(version[1]) : 0;
		return major > 10 || (major == 10 && minor > 5);
	}
}
