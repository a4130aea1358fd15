package com.solvato.importer.dbimporter;

import com.solvato.preferences.SystemPreferences;
import com.solvato.preferences.SolvaToPreferences;

import java.io.File;
import java.net.URL;
import java.util.prefs.PreferenceChangeEvent;
import java.util.prefs.Preferences;

import solvato.PreferencesSource;

/**
 * Preferences of the database importer.
 */
public class DBImporterPreferences extends SolvaToPreferences {
	
		@Override
		protected int getKeyCount() {
			return 1;
		}

		/** The version. */
		private String version = "0.2";

		/**
		 * Instantiates new importer preferences.
		 */
		private DBImporterPreferences() {
			// Private so that getInstance() is the only way to obtain these preferences.
			super(PreferencesSource.get());
		}

		/**
		 * @return the application preferences node
		 */
		@Override
		public Preferences getAppPreferences() {
			return SystemPreferences.getUM3Preferences();
		}

		@Override
		protected boolean isLocaleSupported(URL file) {
			return false;
		}
		
		
		
		/** The instance. */
		private static DBImporterPreferences instance;

		/**
		 * Gets the single instance of DBImporterPreferences.
		 * 
		 * @return single instance of DBImporterPreferences
		 */
		public static synchronized DBImporterPreferences getInstance() {
			// Created lazily on the first call; synchronized so concurrent first calls still share
			// one instance.
			if (instance == null) {
				instance = new DBImporterPreferences();
			}
			return instance;
		}

		@Override
		public String getAppVersion() {
			return version;
		}

		/**
		 * Creates and initializes default preferences.
		 */
		@Override
		protected void createDefaultPreferences() {
			// Writes the current value back, so a missing key is stored as the absolute form of
			// "/" and a stored relative path becomes absolute.
			setLastDir(getLastDir());

		
		}

		/**
		 * Sets the last dir.
		 * 
		 * @param dir
		 *            the new last dir
		 */
		public void setLastDir(File dir) {
			// A null dir throws NullPointerException; a relative dir is stored resolved against
			// the working directory.
			preferences.put("last_dir", dir.getAbsolutePath());
		}

		/**
		 * Gets the last dir.
		 * 
		 * @return the last dir
		 */
		public File getLastDir() {
			// Falls back to "/" when nothing is stored; the returned directory need not exist.
			return new File(preferences.get("last_dir", "/"));
		}
		
		public File getLastDatabaseFile() {
			return new File(preferences.get("last_database_file", "/"));
		}

		/**
		 * Same rules as setLastDir: null throws, relative paths are stored as absolute.
		 */
		public void setLastDatabaseFile(File file) {
			preferences.put("last_database_file", file.getAbsolutePath());
		}
		
		@Override
		public void preferenceChange(PreferenceChangeEvent pce) {

		}


}
