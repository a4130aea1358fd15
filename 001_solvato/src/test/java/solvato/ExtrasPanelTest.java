package solvato;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solvato.preferences.SystemPreferences;

import java.awt.event.ActionListener;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/** The preferences page of the extras: export to a chosen file, then import puts a changed value back. */
class ExtrasPanelTest {

	@Test
	void importRestoresTheExportedSettings() throws Exception {
		ExtrasPanel panel = new ExtrasPanel(MainController.getInstance());
		SystemPreferences preferences = SystemPreferences.getInstance();
		File file = new File(Files.createTempDirectory("export").toFile(), "settings");
		preferences.setRemoteControlName("Exported");

		choose(new ExportPreferencesListener(panel), file);
		assertTrue(new File(file.getPath() + ".xml").isFile(), "the chosen XML filter names the file");
		preferences.setRemoteControlName("Changed");
		choose(new ImportPreferencesListener(panel), new File(file.getPath() + ".xml"));
		assertEquals("Exported", preferences.getRemoteControlName());
	}

	/** Clicks the button's listener and chooses the file in the file dialog it opens. */
	private static void choose(ActionListener listener, File file) throws Exception {
		Thread click = new Thread(() -> listener.actionPerformed(null));
		click.start();
		JFileChooser chooser = ShownWindows.find(JFileChooser.class);
		SwingUtilities.invokeAndWait(() -> {
			chooser.setSelectedFile(file);
			chooser.approveSelection();
		});
		click.join(10000);
	}
}
