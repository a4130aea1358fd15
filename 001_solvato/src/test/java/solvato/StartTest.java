package solvato;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * The start class opens the main window as an unactivated demo: at the first start the page to
 * choose the demo's edition, then the demo dialog in front.
 */
class StartTest {

	@Test
	void startsTheMainWindowAsADemo() throws Exception {
		Main.main(new String[0]);
		DemoDialog editionPage = ShownWindows.find(DemoDialog.class);
		assertFalse(MainFrame.getInstance().isShowing());
		SwingUtilities.invokeLater(() -> ShownWindows.button(editionPage, "Start Basic Demo").doClick());
		DemoStartDialog dialog = ShownWindows.find(DemoStartDialog.class);
		MainFrame frame = MainFrame.getInstance();
		assertTrue(frame.isShowing());
		assertTrue(frame.isContentReady());
		assertTrue(ActivationManager.getInstance().isDemo());
		assertTrue(frame.getTitle().contains("Basic Demo"), frame.getTitle());
		assertEquals("Basic", Features.getEditionName());
		assertTrue(ActivationManager.isEditionChosen());

		SwingUtilities.invokeAndWait(() -> dialog.getRootPane().getDefaultButton().doClick());
		assertFalse(dialog.isShowing());
		assertTrue(frame.isShowing());
	}
}
