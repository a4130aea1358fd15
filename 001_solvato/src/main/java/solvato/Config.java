package solvato;

import com.solvato.app.AppPreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Switches for features under test and for debugging ("test.*", "debug.*") and the addresses of
 * the vendor's web sites ("url.*"), read from "config.properties" in the application data folder,
 * e.g. the line "test.enable_usermanagement=true".
 */
public final class Config {

	private static Logger logger = Logger.getLogger(Config.class.getName());

	private Config() {
	}

	/**
	 * The file is read on each call, so a changed file counts from the next call on.
	 */
	public static boolean getBoolean(String key, boolean defaultValue) {
		String value = getString(key, null);
		return value == null ? defaultValue : Boolean.parseBoolean(value.trim());
	}

	/**
	 * @return the value of the key, else the default; read like getBoolean
	 */
	public static String getString(String key, String defaultValue) {
		File file = new File(AppPreferences.GetApplicationDataDirectory(PreferencesSource.get()), "config.properties");
		Properties properties = new Properties();
		if (file.exists()) {
			try (InputStream in = new FileInputStream(file)) {
				properties.load(in);
			} catch (IOException e) {
				logger.log(Level.WARNING, "", e);
			}
		}
		return properties.getProperty(key, defaultValue);
	}
}
