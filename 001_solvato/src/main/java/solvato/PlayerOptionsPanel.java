package solvato;

import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

/**
 * The players' options page: its main section shows a compact view of the options, or the
 * detailed one while "details" is on. The checkout holds only the page's listeners, not its
 * options, and nothing in it shows the page.
 */
final class PlayerOptionsPanel extends BasePanel {

	/** Holds the settings window, which fits its height to the view shown. */
	MainController frameHolder = MainController.getInstance();

	final JPanel mainPanel = new JPanel(new MigLayout("ins 0, flowy, hidemode 3", "[grow,fill]"));
	final JPanel compactPanel = new JPanel();
	final JPanel detailsPanel = new JPanel();
	final CheckBox detailsCheckBox = new CheckBox("details");

	private final MediaChoice mainButton = new MediaChoice("main", "Main");

	PlayerOptionsPanel() {
		this.detailsPanel.setVisible(false);
		this.mainPanel.add(this.detailsCheckBox);
		this.mainPanel.add(this.compactPanel);
		this.mainPanel.add(this.detailsPanel);
		this.detailsCheckBox.addItemListener(new DetailsToggleListener(this));
		this.mainButton.addActionListener(new ReloadListener(this));
	}

	@Override
	protected ButtonPanel buildMenu() {
		ButtonPanel menu = super.buildMenu();
		menu.addButton(this.mainButton);
		return menu;
	}

	@Override
	protected void selectDefault() {
		this.mainButton.doClick();
	}

	/**
	 * Selection mode on or off (SelectionModeListener; nothing attaches it). The page has no options
	 * that it changes, so it is not kept.
	 */
	void setSelectionMode(boolean on) {
	}
}
