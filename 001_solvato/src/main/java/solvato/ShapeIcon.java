/*
 * Paints a fixed 60 by 22 rounded box: paintIcon fills it through the overridable fill, then
 * strokes the outline on top, so a subclass can change the body alone. Both colours start as
 * translucent white, and the setters take effect on the next paint.
 */
package solvato;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Icon;

/**
 * A rounded rectangle filled with the background colour and outlined in the foreground colour;
 * used as the face of skinned buttons.
 */
public class ShapeIcon implements Icon {
	static final int WIDTH = 60;
	static final int HEIGHT = 22;
	static final int ARC = 8;

	protected Color backgroundColor = new Color(255, 255, 255, 40);
	protected Color foregroundColor = new Color(255, 255, 255, 120);

	public void setBackgroundColor(Color color) {
		backgroundColor = color;
	}

	public void setForegroundColor(Color color) {
		foregroundColor = color;
	}

	public void paintIcon(Component c, Graphics g, int x, int y) {
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		fill(g2, x, y);
		g2.setColor(foregroundColor);
		// drawRoundRect reaches one pixel past its width, so WIDTH - 1 makes the outline end at x
		// + 59, on the fill's last column.
		g2.drawRoundRect(x, y, WIDTH - 1, HEIGHT - 1, ARC, ARC);
		g2.dispose();
	}

	protected void fill(Graphics2D g2, int x, int y) {
		g2.setColor(backgroundColor);
		g2.fillRoundRect(x, y, WIDTH, HEIGHT, ARC, ARC);
	}

	public int getIconWidth() {
		return WIDTH;
	}

	public int getIconHeight() {
		return HEIGHT;
	}
}
