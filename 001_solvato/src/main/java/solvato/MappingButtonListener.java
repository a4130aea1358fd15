package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Shows the MIDI map section of the MIDI options page.
 */
final class MappingButtonListener implements ActionListener {

	private final MidiOptionsPanel panel;

	MappingButtonListener(MidiOptionsPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		panel.buildMapPanel();
		panel.showPanel(panel.mapPanel);
	}
}
