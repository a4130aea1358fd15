package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Winds the preview forward by one step; the button repeats it while held.
 */
final class FastForwardListener implements ActionListener {
	private PreviewPlayer owner;

	FastForwardListener(PreviewPlayer player) {
		this.owner = player;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		owner.engine.setPosition(Math.min(owner.engine.getLength(), owner.engine.getPosition() + RewindListener.WIND_STEP));
	}
}
