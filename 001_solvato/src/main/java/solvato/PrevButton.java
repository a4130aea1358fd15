package solvato;

/**
 * The button that previews the previous row of the source table; its listener does the work.
 */
final class PrevButton extends SelectableControl {
	PrevButton(PreviewPlayer player) {
		// the table keeps the focus, so the preview key goes on working
		setFocusable(false);
		setText("|<");
	}
}
