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
		return isMac() && VersionComparer.compare(System.getProperty("os.version", "0"), "10.6") >= 0;
	}
}
