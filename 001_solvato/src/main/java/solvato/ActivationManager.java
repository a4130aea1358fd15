package solvato;

import com.solvato.preferences.SystemPreferences;

import java.io.File;
import java.util.Properties;
import java.util.prefs.Preferences;

import licenseserver.LicenseServer;

/**
 * The licence state of this computer: the registration data the licence server confirmed (none
 * while the program is a demo) and the demo the user started. The demo choice is kept in the
 * application's preferences.
 */
public final class ActivationManager {

	/** Edition codes, as DemoDialog starts the demos. */
	static final int EDITION_PRO = 4;
	static final int EDITION_VIDEO = 9;
	static final int EDITION_BASIC = 10;

	private static final String EDITION_KEY = "activation.demo_edition";
	private static final String VE_KEY = "activation.demo_ve";

	private static ActivationManager instance;

	private final Properties licenseProperties = new Properties();

	/** The edition of the demo; a demo is of the Pro edition until another one is started. */
	private int edition;

	/** 1 when the demo was started in the virtual environment. */
	private int environment;

	public static synchronized ActivationManager getInstance() {
		if (instance == null) {
			instance = new ActivationManager();
		}
		return instance;
	}

	private ActivationManager() {
		Preferences preferences = SystemPreferences.getUM3Preferences();
		edition = preferences.getInt(EDITION_KEY, EDITION_PRO);
		environment = preferences.getInt(VE_KEY, 0);
	}

	/**
	 * @return true while the licence server has confirmed no licence for this computer
	 */
	public boolean isDemo() {
		return licenseProperties.isEmpty();
	}

	Properties getLicenseProperties() {
		return licenseProperties;
	}

	int getEdition() {
		return edition;
	}

	/**
	 * The main window's lock, which an activation lifts; nothing in the program reads it, so it is
	 * not kept.
	 */
	public void setLocked(boolean locked) {
	}

	/**
	 * A demo started in the virtual environment fills the screen.
	 */
	public static boolean shouldMaximize() {
		return getInstance().environment == 1;
	}

	/**
	 * @param environment 1 for the virtual environment, else 0
	 * @param edition the edition to try (EDITION_PRO, EDITION_VIDEO or EDITION_BASIC)
	 */
	public static void startDemo(int environment, int edition) {
		getInstance().environment = environment;
		getInstance().edition = edition;
	}

	/**
	 * @return whether a demo edition was chosen and saved on this computer
	 */
	static boolean isEditionChosen() {
		return SystemPreferences.getUM3Preferences().get(EDITION_KEY, null) != null;
	}

	public static void save() {
		Preferences preferences = SystemPreferences.getUM3Preferences();
		preferences.putInt(EDITION_KEY, getInstance().edition);
		preferences.putInt(VE_KEY, getInstance().environment);
	}

	/**
	 * @return whether the chosen skin is not for the edition of the demo
	 */
	public static boolean needsDefaultSkin() {
		return !new SkinEntry(new File(SystemPreferences.getInstance().getSkin(false).getFile())).isAvailable();
	}

	/**
	 * Registers a demo for this computer with the licence server.
	 *
	 * @return whether the server registered it
	 */
	public static boolean activateDemo() {
		return LicenseServer.registerDemo();
	}
}
