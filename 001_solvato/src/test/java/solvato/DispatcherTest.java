package solvato;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Rectangle;

import javax.swing.JFrame;

import org.junit.jupiter.api.Test;

/** The main window's place and size, stored at quit, come back at the next start. */
class DispatcherTest {

	@Test
	void restoresTheStoredBounds() throws Exception {
		JFrame closing = new JFrame();
		Dispatcher.getInstance().apply(closing);
		closing.setBounds(10, 20, 300, 200);
		Dispatcher.getInstance().flush();

		JFrame starting = new JFrame();
		Dispatcher.getInstance().apply(starting);
		assertEquals(new Rectangle(10, 20, 300, 200), starting.getBounds());
	}
}
