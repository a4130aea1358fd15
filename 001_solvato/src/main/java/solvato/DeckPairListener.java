package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Runs one job of a DeckPair: its buttons' sync, cue and release, and the redraw of the positions.
 */
final class DeckPairListener implements ActionListener {

	static final int SYNC = 0, CUE = 1, RELEASE = 2, REPAINT = 3;

	private DeckPair pair;
	private int job;

	DeckPairListener(DeckPair pair, int job) {
		this.pair = pair;
		this.job = job;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		switch (this.job) {
			case SYNC:
				this.pair.sync();
				break;
			case CUE:
				this.pair.cue();
				break;
			case RELEASE:
				this.pair.release();
				break;
			default:
				this.pair.repaint();
				break;
		}
	}
}
