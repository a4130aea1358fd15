/*
 * Lets the user export the key mapping from the key mapping panel. It asks MappingFileSelector for
 * a target file, then writes the table model's working mapping to that file and records it as the
 * last user key mapping.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

final class ExportMappingListener implements ActionListener
{
	private KeyMappingPanel panel;

	ExportMappingListener(KeyMappingPanel panel)
	{
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent e)
	{
		MappingFileSelector fileSelector = MappingFileSelector.getInstance();

		File fileToExport = fileSelector.selectFile();

		// When no file comes back, nothing is saved and the stored preference stays as it was.
		if (fileToExport != null)
		{
			ActionManager.getInstance().saveMapping(panel.getTableModel().getMapping(),
				fileToExport);
			SystemPreferences.getInstance().setLastUserKeyMapping(fileToExport);
		}
	}
}
