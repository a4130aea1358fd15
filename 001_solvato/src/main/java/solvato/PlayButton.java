package solvato;

/**
 * The preview player's play switch; its listener starts or stops the preview.
 */
final class PlayButton extends SourceComponent {
	PlayButton(PreviewPlayer player) {
		super(">");
		setFocusable(false);
		putClientProperty(SelectableControl.SKIN_PATH, "filearchive/previewplayer/jtogglebutton[@id='play']");
	}
}
