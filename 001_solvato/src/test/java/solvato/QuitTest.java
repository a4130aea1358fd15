package solvato;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/** Quitting runs the shutdown steps, saves the mixer and the window state and ends the program. */
class QuitTest {

	@Test
	void quitRunsTheShutdownAndSavesTheState() throws Exception {
		File home = runProgram();
		String log = Files.readString(new File(home, ".SolvaTo/shutdown.log").toPath());
		assertTrue(log.contains("Shutdown FA") && log.trim().endsWith("Stopping the MIDI controller"), log);
		assertTrue(Files.readString(new File(home, ".java/.userPrefs/com/solvato/preferences/mixer/prefs.xml").toPath())
				.contains("<entry key=\"1.0\" value=\"30\"/>"));
		assertTrue(new File(home, ".SolvaTo/data/window.properties").isFile());
	}

	/** The demo's 60-minute page ends the program through its quit even when it is closed by its window. */
	@Test
	void sixtyMinutePageEndsTheDemoHoweverItCloses() throws Exception {
		File home = runProgram("60");
		assertTrue(Files.readString(new File(home, ".SolvaTo/shutdown.log").toPath()).contains("Shutdown FA"));
	}

	/** Runs QuitRun with the arguments in a JVM of its own and a fresh home; it must end with 0. */
	private static File runProgram(String... args) throws Exception {
		File home = Files.createTempDirectory("quit").toFile();
		new File(home, ".SolvaTo").mkdir();
		Files.writeString(new File(home, ".SolvaTo/config.properties").toPath(), "url.vendor=file\\:/no-server\n");
		List<String> command = new ArrayList<String>(List.of(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-Duser.home=" + home, "-cp", classPath(), QuitRun.class.getName()));
		command.addAll(List.of(args));
		Process program = new ProcessBuilder(command).inheritIO().start();
		assertTrue(program.waitFor(90, TimeUnit.SECONDS));
		assertEquals(0, program.exitValue());
		return home;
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
