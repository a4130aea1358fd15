package solvato;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;

/**
 * A rotary knob of 20 steps of 18 degrees: a left click turns it up a step, any other click down.
 */
final class Knob extends JComponent {
	/** 0 to 360 degrees. */
	double angle;
	/** 0 to 20. */
	int steps;

	Knob() {
		setPreferredSize(new Dimension(32, 32));
		addMouseListener(new KnobPressListener(this));
	}

	@Override
	protected void paintComponent(Graphics g) {
		int size = Math.min(getWidth(), getHeight()) - 2;
		g.setColor(Color.GRAY);
		g.fillOval(1, 1, size, size);
		g.setColor(Color.WHITE);
		double radians = Math.toRadians(this.angle * 300 / 360 + 120);
		int centre = size / 2 + 1;
		g.drawLine(centre, centre, centre + (int) (Math.cos(radians) * size / 2), centre + (int) (Math.sin(radians) * size / 2));
	}
}
