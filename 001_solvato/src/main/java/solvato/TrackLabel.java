package solvato;

import org.jdesktop.swingx.JXLabel;

/**
 * The preview player's track name; the player is dragged by it.
 */
final class TrackLabel extends JXLabel {
	TrackLabel(PreviewPlayer player, String text) {
		super(text);
	}
}
