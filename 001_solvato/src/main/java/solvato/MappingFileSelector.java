package solvato;

import java.io.File;

/**
 * Asks for the file a key mapping is exported to.
 */
final class MappingFileSelector {

	private static MappingFileSelector instance;

	static synchronized MappingFileSelector getInstance() {
		if (instance == null) {
			instance = new MappingFileSelector();
		}
		return instance;
	}

	/**
	 * @return the chosen *.ukm file, or null when the dialog was cancelled
	 */
	File selectFile() {
		FileChooserDialog fcDialog = new FileChooserDialog(FrameProvider.getFrame(), DialogContext.getInstance().directory, true, false);
		fcDialog.setDialogTitle(Translator.getInstance().getText("setup/keymap/fc_export/jlabel[@id='fc_title']/text"));
		fcDialog.setFileFilters(new javax.swing.filechooser.FileNameExtensionFilter[] { FileType.UKM.filter });
		return fcDialog.showSaveDialog() != null ? fcDialog.getTargetFile() : null;
	}
}
