package solvato;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * A panel whose content moves, repainted by its renderer.
 */
public final class RenderedPanel extends JPanel {

	private Renderer renderer = new Renderer(this);

	RenderedPanel() {
		super(new BorderLayout());
		setOpaque(false);
		renderer.resume();
	}

	public Renderer getRenderer() {
		return renderer;
	}
}
