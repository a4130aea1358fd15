package solvato;

/**
 * The button that rewinds the preview player; its listener does the work.
 */
final class RewindButton extends SelectableControl {
	RewindButton(PreviewPlayer player) {
		// the table keeps the focus, so the preview key goes on working
		setFocusable(false);
		setText("<<");
	}
}
