package solvato;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/** The update check of the menu reads the version file under the address of the setting. */
class UpdateCheckTest {

	@Test
	void offersTheDownloadOnlyForANewerVersion() throws Exception {
		Path server = Files.createTempDirectory("server");
		Files.createDirectories(server.resolve("_release"));
		File config = new File(System.getProperty("user.home"), ".SolvaTo/config.properties");
		config.getParentFile().mkdirs();
		Files.writeString(config.toPath(), "url.vendor=" + server.toUri().toString().replace(":", "\\:") + "\n");
		try {
			assertEquals("A new version is available. Open the download page?", check(server, "4.0.10"));
			assertEquals("Version 4.0.3 is the newest.", check(server, "4.0.3"));
		} finally {
			config.delete();
		}
	}

	/** Runs the check as the menu does, with the server at the version; gives the answer shown. */
	private static String check(Path server, String version) throws Exception {
		Files.writeString(server.resolve("_release/upgrade.txt"), "\"solvato4.version=" + version + " (build)\nurl=x\n");
		SwingUtilities.invokeAndWait(() -> new ProgressTask(new UpdateWorker(null), "Updates", "Checking").start());
		return ShownWindows.answer(JOptionPane.NO_OPTION);
	}
}
