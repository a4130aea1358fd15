package solvato;

/**
 * A copy of a list's track for a deck, so that what the deck does to it leaves the list's row alone.
 */
public final class AudioTrack extends Track2 {

	public static AudioTrack from(Track2 item) {
		AudioTrack track = new AudioTrack();
		track.copyFrom(item);
		return track;
	}
}
