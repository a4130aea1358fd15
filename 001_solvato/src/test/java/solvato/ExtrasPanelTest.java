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

/** The extras' miscellaneous page: the preferences and the waveform cache. */
class ExtrasPanelTest {

	private ExtrasPanel panel = new ExtrasPanel(MainController.getInstance());

	/** Export to a chosen file, reset to the defaults, then import puts the exported value back. */
	@Test
	void importRestoresTheExportedSettings() throws Exception {
		SystemPreferences preferences = SystemPreferences.getInstance();
		File file = new File(Files.createTempDirectory("export").toFile(), "settings");
		preferences.setRemoteControlPassword("Exported");

		choose(new ExportPreferencesListener(panel), file);
		assertTrue(new File(file.getPath() + ".xml").isFile(), "the chosen XML filter names the file");
		new ResetPreferencesListener(panel).actionPerformed(null);
		assertEquals("", preferences.getRemoteControlPassword());
		choose(new ImportPreferencesListener(panel), new File(file.getPath() + ".xml"));
		assertEquals("Exported", preferences.getRemoteControlPassword());
	}

	/** The page counts the cached waveforms; clearing deletes them. */
	@Test
	void clearingTheCacheDeletesItsFiles() throws Exception {
		File cache = SystemPreferences.getInstance().sp_getWaveformCacheDirectory();
		Files.write(new File(cache, "track.wave").toPath(), new byte[100]);
		SwingUtilities.invokeAndWait(panel::ensureMiscPanel);
		assertEquals("(1 Files", cacheLabel().substring(0, 8));
		SwingUtilities.invokeAndWait(() -> new ClearCacheListener(panel).actionPerformed(null));
		assertEquals(0, cache.list().length);
		assertEquals("(0 Files", cacheLabel().substring(0, 8));
	}

	/** The cache label once the count is in, waiting up to 5 s. */
	private String cacheLabel() throws Exception {
		String[] text = { "" };
		for (int i = 0; i < 50 && !text[0].contains("Files"); i++) {
			Thread.sleep(100);
			SwingUtilities.invokeAndWait(() -> text[0] = panel.cacheInfoLabel.getText());
		}
		return text[0];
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
