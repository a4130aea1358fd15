package solvato;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;

import org.junit.jupiter.api.Test;

/** The licence server refuses to activate the demo: the activation window says so and stays in front. */
class ActivationTest {

	@Test
	void refusedActivationLeavesTheDemo() throws Exception {
		MainWindowAccess window = new MainWindowAccess(null, false);
		AbstractButton activate = ShownWindows.search(window, AbstractButton.class);
		assertEquals("Activate demo", activate.getText());
		Thread click = new Thread(activate::doClick);
		click.start();
		assertEquals("The demo could not be activated: the licence server refused it.", ShownWindows.answer(JOptionPane.OK_OPTION));
		click.join();
		assertTrue(window.isAlwaysOnTop());
		assertTrue(ActivationManager.getInstance().isDemo());
	}
}
