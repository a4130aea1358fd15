package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.LinkedHashSet;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import net.miginfocom.swing.MigLayout;

/**
 * Runs the program's settings from the menus.
 */
public final class MainController {

	private static MainController instance;

	/** The settings window, made by showSettings. */
	AppWindow frame;

	/** The area of the settings window below the page, for a section the page puts there. */
	ContentPanel extras = new ContentPanel();

	private JPanel pageArea = new JPanel(new CardLayout());

	/** The main window's content, once it is made. */
	MainPanel view;

	/**
	 * The controls whose actions the *SourceListeners hand to actionPerformed under their name.
	 * Nothing in the checkout makes them, so those listeners stay unattached.
	 */
	AbstractButton mainSource, keySource, gainSource, fileSource, editSource, joinSource, helpSource;
	JComboBox sourceCombo;
	Component sourceComponent;

	/** The pages shown since the settings window was made. */
	private LinkedHashSet<BasePanel> shownPages = new LinkedHashSet<BasePanel>();

	public static synchronized MainController getInstance() {
		if (instance == null) {
			instance = new MainController();
		}
		return instance;
	}

	public AppWindow getFrame() {
		return frame;
	}

	/**
	 * Opens the settings window: a button for each page above the page in view, the extras page
	 * first.
	 */
	public void showSettings() {
		if (frame == null) {
			frame = new AppWindow("Settings");
			frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
			frame.addWindowListener(new SettingsWindowListener(this));
			ButtonPanel menu = new ButtonPanel();
			addPage(menu, new AudioPanel(), "audio", "Audio");
			addPage(menu, new MidiOptionsPanel(), "midi", "MIDI");
			addPage(menu, new KeyMappingPanel(), "keymap", "Keyboard");
			addPage(menu, new LightControllerPanel(this), "lightcontroller", "Light");
			addPage(menu, new SkinPanel(), "skins", "Skins");
			MediaChoice extrasButton = addPage(menu, new ExtrasPanel(this), "extras", "Extras");
			JPanel content = new JPanel(new MigLayout("flowy, ins 10", "[grow,fill]", "[][grow,fill][]"));
			content.add(menu);
			content.add(pageArea);
			content.add(extras);
			frame.setContentPane(content);
			extrasButton.doClick();
			frame.setLocationRelativeTo(MainFrame.getInstance());
		}
		frame.setVisible(true);
		frame.toFront();
	}

	private MediaChoice addPage(ButtonPanel menu, BasePanel page, String key, String name) {
		MediaChoice button = new MediaChoice(key, name);
		button.addActionListener(new SettingsPageListener(this, page, name));
		menu.addButton(button);
		pageArea.add(page, name);
		return button;
	}

	/**
	 * Puts the page in view with its stored settings.
	 */
	void showPage(BasePanel page, String name) {
		shownPages.add(page);
		((CardLayout) pageArea.getLayout()).show(pageArea, name);
		new LoadProjectTask(this, page, name).run();
	}

	/**
	 * Closes the settings window unless a page asks to wait; offers a restart when a page's
	 * settings need one.
	 */
	void closeSettings() {
		for (BasePanel page : shownPages) {
			if (page.confirmClose()) {
				return;
			}
		}
		boolean restart = false;
		for (BasePanel page : shownPages) {
			restart |= page.saveSettings();
		}
		SystemPreferences.getInstance().save();
		frame.setVisible(false);
		if (restart) {
			new RestartDialog().showDialog();
		}
	}

	/**
	 * Puts the stored settings back into the pages, after the settings were reset or imported.
	 */
	public void reload() {
		for (BasePanel page : shownPages) {
			page.reset();
		}
	}

	/**
	 * The shared handler of the controls above: each of them opens the settings window.
	 */
	public void actionPerformed(ActionEvent event) {
		showSettings();
	}

	/**
	 * Plays the active deck.
	 */
	public void startPlayback(boolean select) {
		PlayerManager.getInstance().getActiveDeck().startPlayback(select);
	}

	/**
	 * Plays or pauses the active deck.
	 */
	public void setPlaying(boolean playing) {
		if (playing) {
			startPlayback(false);
		} else {
			PlayerManager.getInstance().getActiveDeck().pause();
		}
	}

	/**
	 * Reads the chosen skin again and puts it on the main window and its panels.
	 */
	public void reloadSkins() {
		Skin.getInstance().reload();
		MainFrame.getInstance().getSkinState().apply();
	}
}
