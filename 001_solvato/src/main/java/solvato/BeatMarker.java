package solvato;

/**
 * A beat found in a track: its position in ms and the tempo around it.
 */
final class BeatMarker {
	final long position;
	final double bpm;

	BeatMarker(long position, double bpm) {
		this.position = position;
		this.bpm = bpm;
	}
}
