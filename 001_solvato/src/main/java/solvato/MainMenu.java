package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;

/**
 * The main window's menu, opened by its button in the view toolbar: settings, update check, tray,
 * about, the demo page, the music receiver, restart and quit.
 */
final class MainMenu extends PopupMenuBase implements ActionListener {

	private AbstractButton button;

	MainMenu(AbstractButton button) {
		this.button = button;
		Translator.getInstance().buildPopupMenu("main/menu", this, this);
		button.addActionListener(this);
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		MainFrame frame = MainFrame.getInstance();
		String command = event.getActionCommand();
		if (event.getSource() == button) {
			show(button, 0, button.getHeight());
		} else if ("settings".equals(command)) {
			MainController.getInstance().showSettings();
		} else if ("check_updates".equals(command)) {
			frame.checkForUpdates();
		} else if ("tray".equals(command)) {
			frame.showHelpDialog();
		} else if ("about".equals(command)) {
			frame.showAbout();
		} else if ("demo_page".equals(command)) {
			MainFrame.openDemoPage();
		} else if ("receive_music".equals(command)) {
			IPodUploadDialog.getInstance().setVisible(true);
		} else if ("restart".equals(command)) {
			new RestartDialog().showDialog();
		} else if ("quit".equals(command)) {
			frame.quit(false);
		}
	}
}
