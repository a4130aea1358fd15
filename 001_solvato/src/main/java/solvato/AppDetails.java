/*
 * Supplies fixed application metadata (name, version string, major version and website) through
 * one lazily created shared instance. Every getter returns a constant, so the values never change
 * at runtime.
 */
package solvato;

/**
 * AppDetails
 */
public final class AppDetails implements ApplicationInfo {

	private static AppDetails instance = null;	
	
	/**
	 * The first call creates the instance and later calls return that same object.
	 */
	public static AppDetails getInstance() {
		if (instance == null) {
			instance = new AppDetails();
		}
		return instance;
	}
	
	//app data
	private String version  = "4.0.3";
	/**
	 * Holds the leading number of the version string "4.0.3", so change the two together.
	 */
	private int    majorVersion = 4;
	
		@Override
		public final String getAppName() {
			return "SolvaTo";
		}
		
		@Override
		public final String getAppVersion() {
			return version;
		}
		
		@Override
		public final String getAppWebsite() {
			return "http://www.mixer-app.example";
		}
		
		@Override
		public final int getAppMajorVersion() {
			return majorVersion;
		}
		
}
