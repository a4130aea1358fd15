package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A page button of the settings window puts its page in view.
 */
final class SettingsPageListener implements ActionListener {

	private MainController controller;
	private BasePanel page;
	private String name;

	SettingsPageListener(MainController controller, BasePanel page, String name) {
		this.controller = controller;
		this.page = page;
		this.name = name;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		controller.showPage(page, name);
	}
}
