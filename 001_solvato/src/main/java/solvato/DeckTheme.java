package solvato;

import java.awt.Color;

/**
 * The colours a deck's view is drawn in.
 */
final class DeckTheme {
	final Color background;
	final Color waveform;

	DeckTheme(Color background, Color waveform) {
		this.background = background;
		this.waveform = waveform;
	}
}
