package solvato;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/** Quitting runs the shutdown steps, saves the mixer and the window state and ends the program. */
class QuitTest {

	@Test
	void quitRunsTheShutdownAndSavesTheState() throws Exception {
		File home = Files.createTempDirectory("quit").toFile();
		new File(home, ".SolvaTo").mkdir();
		Files.writeString(new File(home, ".SolvaTo/config.properties").toPath(), "url.vendor=file\\:/no-server\n");
		Process program = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-Duser.home=" + home, "-cp", classPath(), QuitRun.class.getName()).inheritIO().start();
		assertTrue(program.waitFor(90, TimeUnit.SECONDS));
		assertEquals(0, program.exitValue());

		String log = Files.readString(new File(home, ".SolvaTo/shutdown.log").toPath());
		assertTrue(log.contains("Shutdown FA") && log.trim().endsWith("Stopping the MIDI controller"), log);
		assertTrue(Files.readString(new File(home, ".java/.userPrefs/com/solvato/preferences/mixer/prefs.xml").toPath())
				.contains("<entry key=\"1.0\" value=\"30\"/>"));
		assertTrue(new File(home, ".SolvaTo/data/window.properties").isFile());
	}

	/** The class path of this JVM, with the classes a launcher loads itself. */
	private static String classPath() {
		StringBuilder path = new StringBuilder(System.getProperty("java.class.path"));
		if (Thread.currentThread().getContextClassLoader() instanceof URLClassLoader) {
			for (URL url : ((URLClassLoader) Thread.currentThread().getContextClassLoader()).getURLs()) {
				path.append(File.pathSeparator).append(url.getPath());
			}
		}
		return path.toString();
	}
}
