package solvato;

import com.solvato.preferences.SystemPreferences;

import java.io.File;

/**
 * What the key mapping file dialogs share: the folder they open in.
 */
final class DialogContext {

	private static DialogContext instance;

	/** The folder of the last key mapping imported or exported, else the last folder used. */
	File directory;

	static synchronized DialogContext getInstance() {
		if (instance == null) {
			instance = new DialogContext();
		}
		return instance;
	}

	private DialogContext() {
		File mapping = SystemPreferences.getInstance().getLastUserKeyMapping();
		directory = mapping != null ? mapping.getParentFile() : SystemPreferences.getInstance().getLastDirectory();
	}
}
