/*
 * Stand-in for the busy-layer library's UI (outside code that no registry serves): a JXLayer UI
 * that shades the view with a colour once it has been busy for a while.
 */
package org.divxdede.swing.busy.ui;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.JComponent;
import javax.swing.Timer;

import org.divxdede.swing.busy.BusyModel;
import org.jdesktop.jxlayer.JXLayer;
import org.jdesktop.jxlayer.plaf.AbstractLayerUI;

public class BasicBusyLayerUI extends AbstractLayerUI<JComponent> {
	private int shadeDelay;
	private float shadeAlpha;
	private Color shadeColor;
	private BusyModel model;

	/**
	 * @param shadeDelay milliseconds of being busy before the shade shows, so short work doesn't
	 *        flicker
	 * @param shadeAlpha opacity of the shade
	 */
	public BasicBusyLayerUI(int shadeDelay, float shadeAlpha, Color shadeColor) {
		this.shadeDelay = shadeDelay;
		this.shadeAlpha = shadeAlpha;
		this.shadeColor = shadeColor;
	}

	public void setModel(BusyModel model) {
		this.model = model;
	}

	@Override
	protected void paintLayer(Graphics2D g2, final JXLayer<? extends JComponent> layer) {
		super.paintLayer(g2, layer);
		if (model == null || !model.isBusy()) {
			return;
		}
		long wait = shadeDelay - model.getBusyTime();
		if (wait > 0) {
			Timer timer = new Timer((int) wait + 1, e -> layer.repaint());
			timer.setRepeats(false);
			timer.start();
			return;
		}
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, shadeAlpha));
		g2.setColor(shadeColor);
		g2.fillRect(0, 0, layer.getWidth(), layer.getHeight());
	}
}
