package com.solvato.app;

import java.io.File;
import java.net.URL;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.PropertiesConfiguration;

import solvato.ApplicationInfo;

/**
 * Application preferences over commons-configuration: the user's settings live in
 * "&lt;application data directory&gt;/data/user.properties" and are saved on every change.
 */
public abstract class AppPreferences2 {

	Logger logger = Logger.getLogger(getClass().getName());

	private PropertiesConfiguration userPrefs;

	public AppPreferences2(ApplicationInfo appInfo) {
		File file = new File(AppPreferences.GetApplicationDataDirectory(appInfo), "data/user.properties");
		file.getParentFile().mkdirs();
		try {
			userPrefs = new PropertiesConfiguration(file);
		} catch (ConfigurationException e) {
			logger.log(Level.WARNING, "", e);
			userPrefs = new PropertiesConfiguration();
			userPrefs.setFile(file);
		}
		userPrefs.setAutoSave(true);
		int count = 0;
		for (Iterator<String> keys = userPrefs.getKeys(); keys.hasNext(); keys.next()) {
			count++;
		}
		// Fewer keys than expected: a first run or an older file, so the defaults are written.
		if (count < getKeyCount()) {
			createDefaultPreferences();
		}
	}

	public PropertiesConfiguration getUserPrefs() {
		return userPrefs;
	}

	/** How many keys complete user preferences hold. */
	protected abstract int getKeyCount();

	protected abstract void createDefaultPreferences();

	protected abstract boolean isLocaleSupported(URL url);

	/** The application's own (not the user's) settings. */
	public abstract PropertiesConfiguration getAppPreferences();
}
