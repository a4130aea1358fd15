package com.solvato.app;

import java.io.File;

import solvato.ApplicationInfo;

/**
 * Where an application keeps its files.
 */
public final class AppPreferences {

	private AppPreferences() {
	}

	/**
	 * The application's data folder below the user's home, e.g. "~/.SolvaTo". It is not created here.
	 */
	public static File GetApplicationDataDirectory(ApplicationInfo appInfo) {
		return new File(System.getProperty("user.home"), "." + appInfo.getAppName());
	}
}
