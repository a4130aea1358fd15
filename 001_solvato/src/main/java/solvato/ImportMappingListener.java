/*
 * Lets the user import a key mapping into the key mapping panel. It opens a translated file
 * chooser that allows single files and the UKM filter only. The chosen mapping is loaded into the
 * action manager, the panel's table is refreshed from it, and the file is stored as the last user
 * key mapping.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

final class ImportMappingListener implements ActionListener
{
	private KeyMappingPanel panel;

	ImportMappingListener(KeyMappingPanel panel)
	{
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent e)
	{
		DialogContext dialogContext = DialogContext.getInstance();

		File[] filesToImport = null;
		File fileToImport = null;

		FileChooserDialog fcDialog = new FileChooserDialog(FrameProvider.getFrame(),
			dialogContext.directory, false, false);
		fcDialog.setDialogTitle(Translator.getInstance().getText("setup/keymap/fc_import/jlabel[@id='fc_title']/text"));
		fcDialog.setFileFilters(new FileNameExtensionFilter[] { FileType.UKM.filter });
		fcDialog.setSelectionMode(JFileChooser.FILES_ONLY);
		fcDialog.setApproveButtonText(Translator.getInstance().getText("setup/keymap/fc_import/jbutton[@id='import']/text"));
		fcDialog.setApproveButtonToolTipText(Translator.getInstance().getText("setup/keymap/fc_import/jbutton[@id='import']/tt"));

		filesToImport = fcDialog.getSelectedFiles();

		// The selected file is read only when the chooser returned a non-null selection array;
		// otherwise fileToImport stays null and nothing is loaded.
		if (filesToImport != null)
		{
			 fileToImport = fcDialog.getSelectedFile();
		}

		// A path that does not exist on disk is skipped, so loadMapping only receives existing
		// files.
		if (fileToImport != null && fileToImport.exists())
		{
			ActionManager.getInstance().loadMapping(fileToImport);

			// The table model holds its own clone of the manager's mapping. It must reload after
			// loadMapping, or it would still show the old shortcuts.
			KeyMappingTableModel tableModel = panel.keyTable.getTableModel();
			tableModel.reload();
			panel.keyTable.refreshTable();

			SystemPreferences.getInstance().setLastUserKeyMapping(fileToImport);
		}
	}
}
