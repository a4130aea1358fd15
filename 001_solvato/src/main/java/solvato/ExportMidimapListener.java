/*
 * Passes each action event to the options panel's exportMidimap; nothing in the event itself is
 * used.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Exports the chosen built-in mapping's MIDI map.
 */
final class ExportMidimapListener implements ActionListener {

	private final MidiOptionsPanel panel;

	ExportMidimapListener(MidiOptionsPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		panel.exportMidimap();
	}
}
