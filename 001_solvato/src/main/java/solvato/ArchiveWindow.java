package solvato;

import com.solvato.preferences.SystemPreferences;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;

import org.apache.commons.io.FileUtils;

/**
 * The backups of the library, newest first; OK restores the one selected. A backup (*.ufa) is a zip
 * file of the library's data folder, made when the program quits, one a day.
 */
public final class ArchiveWindow extends JList {

	private static Logger logger = Logger.getLogger(ArchiveWindow.class.getName());

	/**
	 * Shows the backups and restores the one chosen.
	 *
	 * @param owner not used
	 */
	public ArchiveWindow(Object owner) {
		super(listBackups());
		setSelectedIndex(0);
		String title = Translator.getInstance().getText("filearchive/dialogs/dialog[@id='archive']/title");
		if (Dialogs.showConfirmDialog(FrameProvider.getFrame(), new JScrollPane(this), title,
				JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION && getSelectedValue() != null
				&& !restore((File) getSelectedValue())) {
			Dialogs.showMessageDialog(FrameProvider.getFrame(),
					Translator.getInstance().getText("filearchive/dialogs/dialog[@id='archive']/message[@id='failed']"),
					title, JOptionPane.ERROR_MESSAGE);
		}
	}

	private static File[] listBackups() {
		File[] backups = SystemPreferences.getInstance().fa_getCurrentFileArchiveBackupsDirectory().listFiles(new UfaFileFilter(null));
		backups = backups != null ? backups : new File[0];
		Arrays.sort(backups, Comparator.comparingLong(File::lastModified).reversed());
		return backups;
	}

	/**
	 * Zips the library's data folder into today's backup.
	 */
	static void backup() {
		SystemPreferences preferences = SystemPreferences.getInstance();
		String name = new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + ".ufa";
		ZipUtils.zipDirectory(new File(preferences.fa_getCurrentFileArchiveBackupsDirectory(), name),
				preferences.getUMDataDirectory());
	}

	/**
	 * Replaces the library with the one in the backup.
	 *
	 * @return false, and nothing changed, when the backup can't be read
	 */
	static boolean restore(File backup) {
		File folder = null;
		try {
			folder = Files.createTempDirectory("backup").toFile();
			ZipUtils.unzip(backup, folder);
			return FileArchive.getInstance().restore(new File(folder, "filearchive.xml"));
		} catch (Exception e) {
			logger.log(Level.WARNING, "", e);
			return false;
		} finally {
			if (folder != null) {
				FileUtils.deleteQuietly(folder);
			}
		}
	}
}
