package solvato;

import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

/**
 * The Auto DJ bar below the decks: the AutoMix switch, the next-track button and the sync switch.
 */
public final class MainToolbar extends JPanel {

	/** Null until the bar is made. */
	static MainToolbar instance;

	private final AutoMixButton autoMixButton = new AutoMixButton(false);

	private final SelectableControl nextButton = new SelectableControl();

	public static synchronized MainToolbar getInstance() {
		if (instance == null) {
			instance = new MainToolbar();
		}
		return instance;
	}

	private MainToolbar() {
		super(new MigLayout("ins 4", "push[][]push"));
		setOpaque(false);
		add(this.autoMixButton);
		this.nextButton.setText(Translator.getInstance().getText("mixer/jbutton[@id='next']/text"));
		this.nextButton.addActionListener(new NextTrackListener());
		add(this.nextButton);
		add(getSyncButton());
		AutoMixSyncManager.getInstance().applySyncMode();
	}

	public AutoMixButton getAutoMixButton() {
		return this.autoMixButton;
	}

	public AutoMixButton getAutoDjButton() {
		return this.autoMixButton;
	}

	/**
	 * @return the button that fades to the next track at once
	 */
	public SelectableControl getNextButton() {
		return this.nextButton;
	}

	public SyncToggleButton getSyncButton() {
		return PlayerManager.getInstance().syncToggle;
	}
}
