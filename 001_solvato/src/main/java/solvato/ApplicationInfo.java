package solvato;

/**
 * Name, version and website of an application; its preferences and data folder are derived from it.
 */
public interface ApplicationInfo {

	String getAppName();

	String getAppVersion();

	String getAppWebsite();

	int getAppMajorVersion();
}
