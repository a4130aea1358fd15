package solvato;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

import org.jdesktop.jxlayer.JXLayer;
import org.jdesktop.swingx.JXPanel;

/**
 * A panel inside a JXLayer (getLayer, which goes into the window) that lays an overlay over
 * itself while it is busy.
 */
public class OverlayPanel extends JXPanel {
	private JXLayer<JComponent> layer = new JXLayer<JComponent>(this);

	public JXLayer<JComponent> getLayer() {
		return layer;
	}

	/**
	 * Shows the overlay on the layer's glass pane while busy; not busy removes it.
	 */
	public void setBusy(boolean busy, JComponent overlay) {
		JPanel glassPane = layer.getGlassPane();
		glassPane.removeAll();
		if (busy) {
			glassPane.setLayout(new BorderLayout());
			glassPane.add(overlay);
		}
		glassPane.setVisible(busy);
		glassPane.revalidate();
		glassPane.repaint();
	}
}
