package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Shows the MIDI map, whose entries MIDI learn fills.
 */
final class MidiLearnSettingsListener implements ActionListener {

	private final MidiOptionsPanel panel;

	MidiLearnSettingsListener(MidiOptionsPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		panel.buildMapPanel();
		panel.showPanel(panel.mapPanel);
	}
}
