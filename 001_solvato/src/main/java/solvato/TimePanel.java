package solvato;

import java.awt.LayoutManager;

import javax.swing.JPanel;

/**
 * Holds the preview player's elapsed and remaining time; the waveform takes its place in waveform
 * mode.
 */
final class TimePanel extends JPanel {
	TimePanel(PreviewPlayer player, LayoutManager layout) {
		super(layout);
	}
}
