package solvato;

/**
 * The button that previews the next row of the source table; its listener does the work.
 */
final class NextButton extends SelectableControl {
	NextButton(PreviewPlayer player) {
		// the table keeps the focus, so the preview key goes on working
		setFocusable(false);
		setText(">|");
	}
}
