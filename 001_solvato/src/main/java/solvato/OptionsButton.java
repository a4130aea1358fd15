package solvato;

/**
 * Opens the preview player's options menu.
 */
final class OptionsButton extends SourceComponent {
	OptionsButton(PreviewPlayer player) {
		super("...");
		setFocusable(false);
		putClientProperty(SelectableControl.SKIN_PATH, "filearchive/previewplayer/jtogglebutton[@id='options']");
	}
}
