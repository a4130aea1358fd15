package solvato;

import java.awt.Frame;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * A file chooser dialog set up first and shown by one of the show calls; the chosen files stay
 * null when it is cancelled.
 */
final class FileChooserDialog {

	private final Frame owner;
	private final JFileChooser chooser;
	private final boolean save;
	private File[] chosenFiles;

	/**
	 * @param directory the folder shown first; null for the user's home
	 * @param save whether getSelectedFiles shows a save dialog instead of an open one
	 * @param multiSelection whether several files may be chosen
	 */
	FileChooserDialog(Frame owner, File directory, boolean save, boolean multiSelection) {
		this.owner = owner;
		this.save = save;
		this.chooser = new JFileChooser(directory);
		this.chooser.setMultiSelectionEnabled(multiSelection);
	}

	void setDialogTitle(String title) {
		chooser.setDialogTitle(title);
	}

	/**
	 * Offers the filters, the first one chosen.
	 */
	void setFileFilters(FileNameExtensionFilter[] filters) {
		for (FileNameExtensionFilter filter : filters) {
			chooser.addChoosableFileFilter(filter);
		}
		chooser.setFileFilter(filters[0]);
	}

	void setAcceptAllFileFilterUsed(boolean used) {
		chooser.setAcceptAllFileFilterUsed(used);
	}

	/**
	 * @param mode JFileChooser.FILES_ONLY, DIRECTORIES_ONLY or FILES_AND_DIRECTORIES
	 */
	void setSelectionMode(int mode) {
		chooser.setFileSelectionMode(mode);
	}

	void setApproveButtonText(String text) {
		chooser.setApproveButtonText(text);
	}

	void setApproveButtonToolTipText(String text) {
		chooser.setApproveButtonToolTipText(text);
	}

	/**
	 * Shows the dialog.
	 *
	 * @return the chosen files, or null when the dialog was cancelled
	 */
	File[] getSelectedFiles() {
		return show(save);
	}

	/**
	 * @return the (first) file chosen in the dialog shown last, or null
	 */
	File getSelectedFile() {
		return chosenFiles != null ? chosenFiles[0] : null;
	}

	/**
	 * Shows an open dialog.
	 *
	 * @return the chosen file, or null
	 */
	File showOpenDialog() {
		show(false);
		return getSelectedFile();
	}

	/**
	 * Shows a save dialog.
	 *
	 * @return the chosen file, or null
	 */
	File showSaveDialog() {
		show(true);
		return getSelectedFile();
	}

	/**
	 * @return the file chosen to save to, with the extension of the chosen filter added when it has
	 *         none of them; null when none was chosen
	 */
	File getTargetFile() {
		File file = getSelectedFile();
		if (file != null && chooser.getFileFilter() instanceof FileNameExtensionFilter
				&& !chooser.getFileFilter().accept(file)) {
			file = new File(file.getPath() + "." + ((FileNameExtensionFilter) chooser.getFileFilter()).getExtensions()[0]);
		}
		return file;
	}

	private File[] show(boolean saveDialog) {
		int answer = saveDialog ? chooser.showSaveDialog(owner) : chooser.showOpenDialog(owner);
		chosenFiles = null;
		if (answer == JFileChooser.APPROVE_OPTION) {
			chosenFiles = chooser.isMultiSelectionEnabled() ? chooser.getSelectedFiles() : new File[] { chooser.getSelectedFile() };
		}
		return chosenFiles;
	}
}
