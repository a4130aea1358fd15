package solvato;

/**
 * Pins the preview player where it is; an unpinned player appears at each request.
 */
final class PinCheckBox extends SourceComponent {
	PinCheckBox(PreviewPlayer player) {
		super("pin");
		setFocusable(false);
		putClientProperty(SelectableControl.SKIN_PATH, "filearchive/previewplayer/jtogglebutton[@id='pin']");
		setSelected(player.preferences.getPreviewPlayerPinState());
	}
}
