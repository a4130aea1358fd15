package solvato;

import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

/**
 * The bar below the decks with the AutoMix switch and the sync switch.
 */
public final class MainToolbar extends JPanel {

	/** Null until the bar is made. */
	static MainToolbar instance;

	private final AutoMixButton autoMixButton = new AutoMixButton(false);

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
		add(getSyncButton());
		AutoMixSyncManager.getInstance().applySyncMode();
	}

	public AutoMixButton getAutoMixButton() {
		return this.autoMixButton;
	}

	public SyncToggleButton getSyncButton() {
		return PlayerManager.getInstance().syncToggle;
	}
}
