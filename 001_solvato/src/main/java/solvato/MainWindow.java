package solvato;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * The left panel over the main window's content.
 */
public final class MainWindow extends JPanel {

	private static MainWindow instance;

	private RenderedPanel contentArea = new RenderedPanel();

	public static synchronized MainWindow getInstance() {
		if (instance == null) {
			instance = new MainWindow();
		}
		return instance;
	}

	private MainWindow() {
		super(new BorderLayout());
		setOpaque(false);
		add(contentArea);
	}

	public RenderedPanel getContentArea() {
		return contentArea;
	}
}
