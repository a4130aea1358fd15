package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Shows the device section of the MIDI options page.
 */
final class DeviceButtonListener implements ActionListener {

	private final MidiOptionsPanel panel;

	DeviceButtonListener(MidiOptionsPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		panel.rebuildView();
	}
}
