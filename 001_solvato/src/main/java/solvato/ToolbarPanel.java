package solvato;

import java.awt.BorderLayout;
import java.awt.Point;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * The right panel over the main window's content: the sampler.
 */
public final class ToolbarPanel extends JPanel {

	public ToolbarPanel() {
		super(new BorderLayout());
		setOpaque(false);
		SamplerPanel sampler = new SamplerPanel();
		add(sampler, BorderLayout.NORTH);
		AppContext.getInstance().sampler = sampler;
	}

	/**
	 * Moves the panel's content by the offset, for example below the view toolbar.
	 */
	public void setOffset(Point offset) {
		setBorder(BorderFactory.createEmptyBorder(offset.y, offset.x, 0, 0));
	}

	public void refresh() {
		revalidate();
		repaint();
	}
}
