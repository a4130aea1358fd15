package solvato;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A click on the waveform moves the preview to that point of the track.
 */
final class WaveformMouseListener extends MouseAdapter {
	private PreviewPlayer owner;

	WaveformMouseListener(PreviewPlayer player) {
		this.owner = player;
	}

	@Override
	public final void mousePressed(MouseEvent e) {
		int width = e.getComponent().getWidth();
		if (width > 0) {
			owner.engine.setRelativePosition(Math.max(0f, Math.min(1f, e.getX() / (float) width)));
		}
	}
}
