package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Winds the preview back by one step; the button repeats it while held.
 */
final class RewindListener implements ActionListener {
	/** Milliseconds one wind step moves the preview. */
	static final long WIND_STEP = 2000;

	private PreviewPlayer owner;

	RewindListener(PreviewPlayer player) {
		this.owner = player;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		owner.engine.setPosition(Math.max(0, owner.engine.getPosition() - WIND_STEP));
	}
}
