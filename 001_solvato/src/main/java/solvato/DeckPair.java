package solvato;

import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.Timer;

/**
 * Two player engines side by side, with a column of buttons that syncs the second to the first
 * and puts both on the monitor output (cue) or takes them off it (release).
 */
final class DeckPair extends JPanel {

	/** Milliseconds between two redraws of the play positions. */
	private static final int REPAINT_MS = 100;

	private final Deck2[] decks;
	private final JPanel view = new JPanel(new GridLayout(3, 1));

	DeckPair(PlayerEngine first, PlayerEngine second) {
		super(new GridLayout(2, 1, 0, 2));
		this.decks = new Deck2[] { new Deck2(first, 1), new Deck2(second, 2) };
		add(this.decks[0]);
		add(this.decks[1]);
		String[] names = { "sync", "cue", "release" };
		for (int i = 0; i < names.length; i++) {
			JButton button = new JButton(names[i]);
			button.addActionListener(new DeckPairListener(this, i));
			this.view.add(button);
		}
		new Timer(REPAINT_MS, new DeckPairListener(this, DeckPairListener.REPAINT)).start();
	}

	/**
	 * @param deckNumber 1 or 2
	 */
	Deck2 getDeck(int deckNumber) {
		return this.decks[deckNumber - 1];
	}

	/**
	 * @return the column of buttons
	 */
	JComponent getView() {
		return this.view;
	}

	/**
	 * Sets the second engine's tempo so that its BPM is the first one's.
	 */
	void sync() {
		PlayerEngine first = this.decks[0].getEngine();
		PlayerEngine second = this.decks[1].getEngine();
		double bpm = Math.abs(second.getBpm() / second.getTempo());
		if (first.getBpm() > 0 && bpm > 0) {
			second.setTempo(first.getBpm() / bpm);
			this.decks[1].setTempo(second.getTempo());
		}
	}

	void cue() {
		this.decks[0].getEngine().setCue(true);
		this.decks[1].getEngine().setCue(true);
	}

	void release() {
		this.decks[0].getEngine().setCue(false);
		this.decks[1].getEngine().setCue(false);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		for (int i = 0; i < this.view.getComponentCount(); i++) {
			this.view.getComponent(i).setEnabled(enabled);
		}
	}
}
