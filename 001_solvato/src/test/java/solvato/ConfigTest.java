package solvato;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solvato.app.AppPreferences;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

/** A switch set in the settings file wins over the caller's default; an absent one keeps it. */
class ConfigTest {

	@Test
	void flagFromFileElseDefault() throws Exception {
		File dir = AppPreferences.GetApplicationDataDirectory(PreferencesSource.get());
		dir.mkdirs();
		File file = new File(dir, "config.properties");
		Files.writeString(file.toPath(), "test.enable_midi_learn = true\n");
		try {
			assertTrue(Config.getBoolean("test.enable_midi_learn", false));
			assertTrue(Config.getBoolean("test.show_automator", true));
		} finally {
			file.delete();
		}
	}
}
