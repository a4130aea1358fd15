/*
 * Paints a filled, one-colour triangle pointing in one of four directions inside a box of the
 * given size, which is also the icon's reported width and height.
 */
package solvato;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * A filled triangle, e.g. a column's sort arrow. The direction counts quarter turns clockwise from
 * up: 0 up, 1 right, 2 down, 3 left.
 */
public class ArrowIcon implements Icon {
	private int direction;
	private Dimension size;
	private Color color;

	public ArrowIcon(int direction, Dimension size, Color color) {
		this.direction = direction;
		this.size = size;
		this.color = color;
	}

	public void paintIcon(Component c, Graphics g, int x, int y) {
		// Subtracting 1 puts the far corners on the box's last pixel: for a 9 by 9 icon w is 8, so
		// the up arrow's tip is at x + 4.
		int w = size.width - 1;
		int h = size.height - 1;
		int[] xs;
		int[] ys;
		switch (direction) {
		case 1:
			xs = new int[] { x, x + w, x };
			ys = new int[] { y, y + h / 2, y + h };
			break;
		case 2:
			xs = new int[] { x, x + w, x + w / 2 };
			ys = new int[] { y, y, y + h };
			break;
		case 3:
			xs = new int[] { x + w, x, x + w };
			ys = new int[] { y, y + h / 2, y + h };
			break;
		// Direction 0 and any value outside 1 to 3 draw the up arrow.
		default:
			xs = new int[] { x, x + w / 2, x + w };
			ys = new int[] { y + h, y, y + h };
		}
		g.setColor(color);
		g.fillPolygon(xs, ys, 3);
	}

	public int getIconWidth() {
		return size.width;
	}

	public int getIconHeight() {
		return size.height;
	}
}
