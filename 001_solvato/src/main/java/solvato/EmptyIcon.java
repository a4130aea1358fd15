package solvato;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * An icon that paints nothing; it keeps a button the same size as its shape icons.
 */
public class EmptyIcon implements Icon {
	public void paintIcon(Component c, Graphics g, int x, int y) {
	}

	public int getIconWidth() {
		return ShapeIcon.WIDTH;
	}

	public int getIconHeight() {
		return ShapeIcon.HEIGHT;
	}
}
