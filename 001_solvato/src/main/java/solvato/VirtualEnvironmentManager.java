package solvato;

/**
 * Whether the virtual environment runs: while it does, the main window shows only its own
 * overlays above the content (see MainFrame.setGlassPane).
 */
public final class VirtualEnvironmentManager {

	private static VirtualEnvironmentManager instance;

	private static volatile boolean active;

	public static synchronized VirtualEnvironmentManager getInstance() {
		if (instance == null) {
			instance = new VirtualEnvironmentManager();
		}
		return instance;
	}

	public static boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		VirtualEnvironmentManager.active = active;
	}
}
