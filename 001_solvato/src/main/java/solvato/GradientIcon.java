package solvato;

import java.awt.GradientPaint;
import java.awt.Graphics2D;

/**
 * A ShapeIcon filled with a gradient from the foreground colour at the top to the background
 * colour at the bottom.
 */
public class GradientIcon extends ShapeIcon {
	@Override
	protected void fill(Graphics2D g2, int x, int y) {
		g2.setPaint(new GradientPaint(x, y, foregroundColor, x, y + HEIGHT, backgroundColor));
		g2.fillRoundRect(x, y, WIDTH, HEIGHT, ARC, ARC);
	}
}
