package solvato;

import javax.swing.JWindow;

import org.jdesktop.swingx.JXPanel;

/**
 * A borderless window whose content can be made see-through.
 */
public class TranslucentWindow extends JWindow {
	private JXPanel alphaPanel = new JXPanel();

	public TranslucentWindow() {
		setContentPane(alphaPanel);
	}

	/**
	 * @return the window's content panel, whose alpha sets how see-through the window is
	 */
	public static JXPanel getAlphaPanel(TranslucentWindow window) {
		return window.alphaPanel;
	}
}
