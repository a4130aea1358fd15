package solvato;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Rectangle;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JFrame;

import org.junit.jupiter.api.Test;

/** The main window's place and size, stored at quit, come back at the next start. */
class DispatcherTest {

	@Test
	void restoresTheStoredBounds() throws Exception {
		File folder = Files.createTempDirectory("window").toFile();
		JFrame closing = new JFrame();
		Dispatcher dispatcher = Dispatcher.forDirectory(folder);
		dispatcher.apply(closing);
		closing.setBounds(10, 20, 300, 200);
		dispatcher.flush();

		JFrame starting = new JFrame();
		Dispatcher.forDirectory(folder).apply(starting);
		assertEquals(new Rectangle(10, 20, 300, 200), starting.getBounds());
	}
}
