package com.solvato.preferences;

import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.BackingStoreException;
import java.util.prefs.PreferenceChangeEvent;
import java.util.prefs.PreferenceChangeListener;
import java.util.prefs.Preferences;

import solvato.ApplicationInfo;
import solvato.I18nLoader;

/**
 * Base of the program's preferences: one java.util.prefs node, given by getAppPreferences(), that
 * gets its defaults written when it holds fewer than getKeyCount() keys, and whose changes reach
 * preferenceChange.
 */
public abstract class SolvaToPreferences implements PreferenceChangeListener {

	Logger logger = Logger.getLogger(getClass().getName());

	protected ApplicationInfo appInfo;

	protected Preferences preferences;

	protected SolvaToPreferences(ApplicationInfo appInfo) {
		this.appInfo = appInfo;
		preferences = getAppPreferences();
		preferences.addPreferenceChangeListener(this);
		try {
			if (preferences.keys().length < getKeyCount()) {
				createDefaultPreferences();
			}
		} catch (BackingStoreException e) {
			logger.log(Level.WARNING, "", e);
		}
	}

	/** The node these preferences are kept in. */
	public abstract Preferences getAppPreferences();

	/** How many keys complete preferences hold. */
	protected int getKeyCount() {
		return 0;
	}

	protected void createDefaultPreferences() {
	}

	/** Whether the translation document at url exists and is of the language type the program reads. */
	protected boolean isLocaleSupported(URL url) {
		return url != null && I18nLoader.getInstance().loadAndCheck(url);
	}

	public String getAppVersion() {
		return appInfo.getAppVersion();
	}

	@Override
	public void preferenceChange(PreferenceChangeEvent evt) {
	}
}
