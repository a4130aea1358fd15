/*
 * Writes the toggle's state into the options page's MIDI preferences on every item change of the
 * control it listens to.
 */
package solvato;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Stores whether MIDI learn is on.
 */
final class MidiLearnToggleListener implements ItemListener {

	private final MidiOptionsPanel panel;

	MidiLearnToggleListener(MidiOptionsPanel panel) {
		this.panel = panel;
	}

	@Override
	public void itemStateChanged(ItemEvent event) {
		// Only SELECTED turns learn on; a DESELECTED event stores false.
		panel.midiPreferences.midi_learn_setMidiLearnEnabled(event.getStateChange() == ItemEvent.SELECTED);
	}
}
