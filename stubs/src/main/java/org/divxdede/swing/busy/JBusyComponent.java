/*
 * Stand-in for the busy-layer library's component (outside code that no registry serves): it
 * wraps a view in a JXLayer whose busy UI shades the view while the model is busy.
 */
package org.divxdede.swing.busy;

import java.awt.BorderLayout;

import javax.swing.JComponent;

import org.divxdede.swing.busy.ui.BasicBusyLayerUI;
import org.jdesktop.jxlayer.JXLayer;

public class JBusyComponent<C extends JComponent> extends JComponent {
	private BusyModel model = new BusyModel();
	private JXLayer<C> layer;

	public JBusyComponent(C view) {
		setLayout(new BorderLayout());
		layer = new JXLayer<C>(view);
		add(layer);
	}

	public BusyModel getBusyModel() {
		return model;
	}

	public void setBusy(boolean busy) {
		model.setBusy(busy);
		layer.repaint();
	}

	public void setBusyLayerUI(BasicBusyLayerUI ui) {
		ui.setModel(model);
		layer.setUI(ui);
	}
}
