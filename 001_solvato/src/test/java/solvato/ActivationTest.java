package solvato;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * The licence server refuses to activate the demo: the activation window, opened from the about
 * window, says so and stays in front.
 */
class ActivationTest {

	@Test
	void refusedActivationLeavesTheDemo() throws Exception {
		AbstractButton open = ShownWindows.search(InfoWindow.create(null), AbstractButton.class);
		assertEquals("Activate", open.getText());
		SwingUtilities.invokeAndWait(open::doClick);
		MainWindowAccess window = ShownWindows.find(MainWindowAccess.class);
		AbstractButton activate = ShownWindows.search(window, AbstractButton.class);
		assertEquals("Activate demo", activate.getText());
		SwingUtilities.invokeLater(activate::doClick);
		assertEquals("The demo could not be activated: the licence server refused it.", ShownWindows.answer(JOptionPane.OK_OPTION));
		SwingUtilities.invokeAndWait(() -> { });
		assertTrue(window.isAlwaysOnTop());
		assertTrue(ActivationManager.getInstance().isDemo());
	}
}
