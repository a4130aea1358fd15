package solvato;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closing the settings window saves the pages' settings.
 */
final class SettingsWindowListener extends WindowAdapter {

	private MainController controller;

	SettingsWindowListener(MainController controller) {
		this.controller = controller;
	}

	@Override
	public void windowClosing(WindowEvent event) {
		controller.closeSettings();
	}
}
