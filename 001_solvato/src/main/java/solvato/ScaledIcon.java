package solvato;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.Icon;

/**
 * Draws an image scaled to fit a square of SIZE pixels, centred and keeping its proportions.
 */
public class ScaledIcon implements Icon {
	static final int SIZE = 128;

	private Image image;

	public ScaledIcon(Image image) {
		this.image = image;
	}

	public void paintIcon(Component c, Graphics g, int x, int y) {
		int w = image.getWidth(c);
		int h = image.getHeight(c);
		// The size is unknown while the image is still loading; the observer repaints later.
		if (w <= 0 || h <= 0) {
			return;
		}
		double scale = (double) SIZE / Math.max(w, h);
		int dw = (int) Math.round(w * scale);
		int dh = (int) Math.round(h * scale);
		g.drawImage(image, x + (SIZE - dw) / 2, y + (SIZE - dh) / 2, dw, dh, c);
	}

	public int getIconWidth() {
		return SIZE;
	}

	public int getIconHeight() {
		return SIZE;
	}
}
