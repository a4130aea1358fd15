package solvato;

/**
 * On while the preview player repeats its track; turning it off stops the preview.
 */
final class LoopToggle extends SourceComponent {
	LoopToggle(PreviewPlayer player) {
		super("loop");
		setFocusable(false);
		putClientProperty(SelectableControl.SKIN_PATH, "filearchive/previewplayer/jtogglebutton[@id='loop']");
	}
}
