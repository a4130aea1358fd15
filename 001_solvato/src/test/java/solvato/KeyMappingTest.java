/*
 * Drives the key mapping panel on the event thread the way a user would: it selects the play
 * action's row, turns learn mode on, feeds key releases to the panel's listener and saves. The
 * learned stroke is then checked in the action manager's store, written to a file, dropped by
 * reapplying the defaults and read back with loadMapping.
 */
package solvato;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The key mapping page: a key learned for an action is put in force, exported, and comes back by
 * import after a reset to the default shortcuts.
 */
class KeyMappingTest {

	private static final String PLAY = "button.play.1";

	@Test
	void learnedKeyIsSavedAndLoaded(@TempDir File dir) throws Exception {
		ActionManager manager = ActionManager.getInstance();
		KeyMappingPanel panel = new KeyMappingPanel();
		KeyStroke learned = KeyStroke.getKeyStroke(KeyEvent.VK_L, InputEvent.CTRL_DOWN_MASK);
		SwingUtilities.invokeAndWait(() -> {
			panel.show();
			// Selects the row whose first column holds the action id, which is what learning
			// applies to.
			for (int row = 0; row < panel.keyTable.getRowCount(); row++) {
				if (PLAY.equals(panel.keyTable.getValueAt(row, 0))) {
					panel.keyTable.setRowSelectionInterval(row, row);
				}
			}
			panel.learnToggle.setSelected(true);
			// a modifier alone is no key to learn
			panel.keyListener.keyReleased(new KeyEvent(panel.keyTable, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_CONTROL, KeyEvent.CHAR_UNDEFINED));
			// Ctrl+L is accepted, and learn mode switches itself off after one learned key.
			panel.keyListener.keyReleased(new KeyEvent(panel.keyTable, KeyEvent.KEY_RELEASED, 0, InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_L, 'l'));
			assertFalse(panel.learnToggle.isSelected());
			panel.saveSettings();
		});
		assertEquals(learned, manager.getKeyMappingDAO().get(PLAY));
		File file = new File(dir, "mine.ukm");
		manager.saveMapping(panel.getTableModel().getMapping(), file);

		// With null, applyInputMap brings back the default shortcuts, so the action is on F1
		// again.
		manager.applyInputMap(null);
		assertEquals(KeyStroke.getKeyStroke("F1"), manager.getKeyMappingDAO().get(PLAY));
		manager.loadMapping(file);
		assertEquals(learned, manager.getKeyMappingDAO().get(PLAY));
		assertEquals("Ctrl+L", manager.getShortcutText(PLAY));
	}
}
