package solvato;

/**
 * The button that winds the preview player forward; its listener does the work.
 */
final class FastForwardButton extends SelectableControl {
	FastForwardButton(PreviewPlayer player) {
		// the table keeps the focus, so the preview key goes on working
		setFocusable(false);
		setText(">>");
	}
}
