package solvato;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.ActionEvent;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/** What the licence gate allows follows the edition of the demo; the demo clock shows its pages. */
class LicenseTest {

	@Test
	void basicDemoLacksTheProFeatures() {
		assertTrue(Features.isAvailable(4));
		assertEquals(MainMode.getAll().length, Features.getAllowedModes().length);
		try {
			ActivationManager.startDemo(0, ActivationManager.EDITION_BASIC);
			assertFalse(Features.isAvailable(4));
			assertArrayEquals(new Integer[] { 0 }, Features.getAllowedModes());
			assertEquals("Basic", Features.getEditionName());
		} finally {
			ActivationManager.startDemo(0, ActivationManager.EDITION_PRO);
		}
	}

	/** After 30 minutes the demo may go on (the 60-minute page ends the program: QuitTest). */
	@Test
	void demoClockShowsThePageOfItsMinutes() throws Exception {
		LicenseCallback callback = new LicenseCallback(null, 1);
		assertEquals("Continue Demo", shownPage(callback, "30"));
	}

	/** Lets the clock's timer call back after the minutes; gives the main button of the page shown. */
	private static String shownPage(LicenseCallback callback, String minutes) throws Exception {
		SwingUtilities.invokeLater(() -> callback.actionPerformed(new ActionEvent(callback, ActionEvent.ACTION_PERFORMED, minutes)));
		DemoDialog dialog = ShownWindows.find(DemoDialog.class);
		String button = dialog.getRootPane().getDefaultButton().getText();
		SwingUtilities.invokeAndWait(dialog::dispose);
		return button;
	}
}
