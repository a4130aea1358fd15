package solvato;

/**
 * The skin as the main window shows it; apply() puts it on the window and its panels again.
 */
public final class SkinState {

	private MainFrame frame;

	SkinState(MainFrame frame) {
		this.frame = frame;
	}

	public void apply() {
		for (SkinnablePanel panel : AppContext.getInstance().panels) {
			panel.applySkin();
		}
		frame.refreshSkin();
	}
}
