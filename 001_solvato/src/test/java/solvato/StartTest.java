package solvato;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/** The start class opens the main window as an unactivated demo, with the demo dialog in front. */
class StartTest {

	@Test
	void startsTheMainWindowAsADemo() throws Exception {
		Main.main(new String[0]);
		AtomicReference<DemoStartDialog> dialog = new AtomicReference<DemoStartDialog>();
		for (int i = 0; i < 100 && dialog.get() == null; i++) {
			Thread.sleep(100);
			SwingUtilities.invokeAndWait(() -> {
				for (Window window : Window.getWindows()) {
					if (window instanceof DemoStartDialog && window.isShowing()) dialog.set((DemoStartDialog) window);
				}
			});
		}
		assertNotNull(dialog.get(), "demo dialog");
		MainFrame frame = MainFrame.getInstance();
		assertTrue(frame.isShowing());
		assertTrue(frame.isContentReady());
		assertTrue(ActivationManager.getInstance().isDemo());
		assertTrue(frame.getTitle().contains("Demo"), frame.getTitle());

		SwingUtilities.invokeAndWait(() -> dialog.get().getRootPane().getDefaultButton().doClick());
		assertFalse(dialog.get().isShowing());
		assertTrue(frame.isShowing());
	}
}
