package solvato;

import com.solvato.midi.midi_learn.MidiMap;

import java.io.File;

/**
 * Writes the MIDI map of a built-in mapping to a file of the user's choice.
 */
final class MidiMapWriter {

	/**
	 * A mapping whose map file does not exist yet is written as an empty map.
	 */
	void write(MidiMapping mapping, File file) {
		File mapFile = mapping.getMapFile();
		MidiMap map = mapFile.exists() ? MidiMap.load(mapFile) : new MidiMap();
		map.save(file);
	}
}
