package solvato;

/**
 * Hands the application's details to the preferences classes.
 */
public final class PreferencesSource {

	private PreferencesSource() {
	}

	public static ApplicationInfo get() {
		return AppDetails.getInstance();
	}
}
