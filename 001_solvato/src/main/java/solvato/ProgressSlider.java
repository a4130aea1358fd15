package solvato;

import java.awt.event.MouseEvent;

import javax.swing.JSlider;

/**
 * The preview's progress in percent of the track; releasing the knob moves the preview there.
 */
public final class ProgressSlider extends JSlider {
	private PreviewPlayer owner;

	ProgressSlider(PreviewPlayer player) {
		super(0, 100, 0);
		this.owner = player;
		setOpaque(false);
		setFocusable(false);
	}

	/**
	 * Shows a position, in percent of the track, without moving the preview.
	 */
	public void setPlayPosition(int percent) {
		setValue(percent);
	}

	@Override
	protected void processMouseEvent(MouseEvent e) {
		super.processMouseEvent(e);
		if (e.getID() == MouseEvent.MOUSE_RELEASED && owner.engine != null) {
			owner.engine.setRelativePosition(getValue() / 100f);
		}
	}
}
