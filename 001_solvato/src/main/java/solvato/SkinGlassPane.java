package solvato;

import javax.swing.JPanel;

/**
 * The clear pane over the main window's content that the skin's own overlays are put on.
 */
public final class SkinGlassPane extends JPanel {

	private static SkinGlassPane instance;

	public static synchronized SkinGlassPane getInstance() {
		if (instance == null) {
			instance = new SkinGlassPane();
		}
		return instance;
	}

	private SkinGlassPane() {
		super(null);
		setOpaque(false);
	}
}
