/*
 * Supplies java.util.prefs Preferences backed by a data/settings.properties file under the
 * application data directory. create resolves that file, creating it and its parent folders if
 * absent, and stores it in a static field. userRoot then lazily builds one FilePreferences over it
 * per factory, and systemRoot hands back that same node. Because the file field is static, every
 * factory instance builds its node from whichever file was set last.
 */
package com.solvato.app;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.Preferences;
import java.util.prefs.PreferencesFactory;

import solvato.ApplicationInfo;

/**
 * 
 * Provides the entry point into a {@link FilePreferences} and handles file handling for the preferences
 * 
 *
 */
public class FilePreferencesFactory implements PreferencesFactory {

	private FilePreferences preferences;
	private static File preferencesFile;
	private static Logger logger = Logger.getLogger(FilePreferencesFactory.class.getName());
	
	public static FilePreferencesFactory create(ApplicationInfo appInfo) {
		
		FilePreferencesFactory p = new FilePreferencesFactory();
		p.setPreferencesFile(getPreferencesFile(appInfo));
		return p;
		
	}
	
	public static File getPreferencesFile(ApplicationInfo appInfo) {
		String path = AppPreferences.GetApplicationDataDirectory(appInfo).getAbsolutePath() + File.separator + "data/settings.properties";
		File f = new File(path);
		if (!f.exists()) {
			try {
				f.getParentFile().mkdirs();
				f.createNewFile();
			} catch (IOException e) {
				// A failed creation is only logged, and the path is still returned.
				logger.log(Level.WARNING, "", e);
			}
		}
		
		// A fresh absolute File is returned whether or not the file was just created.
		return new File(path).getAbsoluteFile();
	}
	
	public void setPreferencesFile(File preferencesFile) {
        FilePreferencesFactory.preferencesFile = preferencesFile;
    }

    public Preferences systemRoot() {
        return userRoot();
    }

    public Preferences userRoot() {
        if (preferences == null) {
            preferences = new FilePreferences(null, "", preferencesFile);
        }
        return preferences;
    }
}
