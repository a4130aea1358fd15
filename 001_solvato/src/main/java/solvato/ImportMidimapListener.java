package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Imports a MIDI map file into the user's midimap folder.
 */
final class ImportMidimapListener implements ActionListener {

	private final MidiOptionsPanel panel;

	ImportMidimapListener(MidiOptionsPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		panel.importMidimap();
	}
}
