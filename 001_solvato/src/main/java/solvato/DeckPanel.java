package solvato;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

/**
 * A deck's view: the loaded track, the time left, transport, sync, reverse and the pitch slider.
 */
public final class DeckPanel extends JPanel implements PlayerStateListener {

	/** The controls of the deck shown. */
	final DeckControls deck;

	private final JLabel trackLabel = new JLabel(" ");

	/**
	 * Lays out the deck's controls; main windows build one per deck.
	 */
	public DeckPanel(Deck player) {
		this.deck = player.getControls();
		player.setView(this);
		setLayout(new MigLayout("insets 4, gap 4", "[grow,fill][]", "[][][][][grow,fill]"));
		player.getPitchSlider().setOrientation(DecimalSlider.VERTICAL);
		add(new JLabel("Deck " + player.getDeckNumber()), "cell 0 0");
		add(player.getPitchSlider(), "cell 1 0 1 5, growy");
		add(this.trackLabel, "cell 0 1");
		add(player.getPlayerStatus(), "cell 0 2");
		JPanel transport = new JPanel(new MigLayout("insets 0, gap 2, wrap 2"));
		transport.add(new TrackBackwardButton(player));
		transport.add(player.getPlayButton());
		transport.add(player.getStopButton());
		transport.add(player.getAdvanceButton());
		transport.add(new SyncButton(player));
		transport.add(player.getBeatSyncButton());
		add(transport, "cell 0 3");
		JPanel modes = new JPanel(new MigLayout("insets 0, gap 2"));
		modes.add(player.getSelectButton());
		modes.add(player.getPitchLockButton());
		modes.add(new ReverseButton(player));
		add(modes, "cell 0 4, aligny top");
		EventBus.getInstance().addListener(this);
	}

	public ObservableButton getPlayButton() {
		return this.deck.player.getPlayButton();
	}

	/**
	 * @return the component that takes the focus for the deck
	 */
	public JComponent getComponent() {
		return this;
	}

	/**
	 * Shows the track a load put on the deck.
	 */
	@Override
	public void playerStateChanged(PlayerEvent event) {
		if (event.deck == this.deck && (event.type == 0 || event.type == 14)) {
			Track2 track = event.track;
			this.trackLabel.setText(track == null ? " " : track.getArtist() + " - " + track.getTitle());
		}
	}
}
