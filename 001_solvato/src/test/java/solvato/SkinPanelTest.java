/*
 * Writes two test skins next to the default skin and applies one through the skins page, then
 * checks the stored skin and the main window's minimum size. Under a Basic demo, the
 * professional-only skin must be drawn in the unavailable colour. Applying it must show a message
 * and leave the stored skin unchanged. The finally block restores the Pro edition and the default
 * skin and deletes both folders.
 */
package solvato;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solvato.preferences.SystemPreferences;

import java.awt.Component;
import java.awt.Dimension;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.Test;

/** The skins page puts a chosen skin on the main window; a skin of another edition is greyed and refused. */
class SkinPanelTest {

	private SystemPreferences preferences = SystemPreferences.getInstance();

	@Test
	void appliesTheChosenSkinAndRefusesOneOfAnotherEdition() throws Exception {
		File skins = preferences.getDefaultSkinAsFile().getParentFile();
		File wide = skin(skins, "Wide", "width=\"1100\" height=\"720\"");
		File pro = skin(skins, "Pro", "professional_only=\"true\"");
		try {
			SkinPanel page = new SkinPanel();
			JList<SkinEntry> list = ShownWindows.search(page, JList.class);
			SwingUtilities.invokeAndWait(() -> {
				page.reset();
				select(list, "Wide");
				page.actionPerformed(null);
			});
			assertEquals(wide.getAbsolutePath(), preferences.getSkin(false).getFile());
			assertEquals(new Dimension(1100, 720), MainFrame.getInstance().getMinimumSize());

			ActivationManager.startDemo(0, ActivationManager.EDITION_BASIC);
			SwingUtilities.invokeAndWait(() -> select(list, "Pro"));
			// Renders the selected entry the way the list would, to read the foreground colour it
			// gets.
			Component cell = list.getCellRenderer().getListCellRendererComponent(list, list.getSelectedValue(), 0, false, false);
			assertEquals(AudioEngine2.unavailableColor, cell.getForeground());
			// Started with invokeLater so the test thread stays free to find and answer the
			// message the refusal shows.
			SwingUtilities.invokeLater(() -> page.actionPerformed(null));
			assertTrue(ShownWindows.answer(JOptionPane.OK_OPTION).startsWith("Pro is not part of"));
			// An empty task on the Swing thread waits until the answered action has finished
			// before the skin is read.
			SwingUtilities.invokeAndWait(() -> { });
			assertEquals(wide.getAbsolutePath(), preferences.getSkin(false).getFile());
		} finally {
			ActivationManager.startDemo(0, ActivationManager.EDITION_PRO);
			preferences.setSkin(preferences.getDefaultSkinAsFile());
			FileUtils.deleteDirectory(wide);
			FileUtils.deleteDirectory(pro);
		}
	}

	/** A copy of the default skin under the name, with the attributes on its root. */
	private File skin(File skins, String name, String attributes) throws Exception {
		// For "Wide" this gives the folder wide-test inside the skins folder.
		File folder = new File(skins, name.toLowerCase() + "-test");
		folder.mkdirs();
		String xml = Files.readString(new File(preferences.getDefaultSkinAsFile(), "skin.xml").toPath());
		// Only the first opening skin tag is replaced, so the root carries exactly the given name
		// and attributes.
		Files.writeString(new File(folder, "skin.xml").toPath(), xml.replaceFirst("<skin [^>]*>",
				"<skin name=\"" + name + "\" " + attributes + ">"));
		return folder;
	}

	private static void select(JList<SkinEntry> list, String name) {
		for (int i = 0; i < list.getModel().getSize(); i++) {
			if (list.getModel().getElementAt(i).getDisplayName().equals(name)) list.setSelectedIndex(i);
		}
	}
}
