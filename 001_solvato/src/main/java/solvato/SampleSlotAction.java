package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Switches a sampler slot on or off (actions ACTION_SAMPLEPLAYER_SLOTn_ON / _OFF).
 */
final class SampleSlotAction extends AbstractAction {
	private final SampleSlotButton button;
	private final boolean on;

	SampleSlotAction(SampleSlotButton button, boolean on) {
		this.button = button;
		this.on = on;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		this.button.setSelected(this.on);
	}
}
