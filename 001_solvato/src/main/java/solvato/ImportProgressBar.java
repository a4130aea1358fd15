package solvato;

import javax.swing.JProgressBar;

/**
 * The progress of an import, with the count of tracks done.
 */
final class ImportProgressBar extends JProgressBar {

	ImportProgressBar() {
		setStringPainted(true);
	}

	@Override
	public final String getString() {
		return getValue() + " / " + getMaximum();
	}
}
