package solvato;

import javax.swing.JSlider;

/**
 * A horizontal slider whose int positions stand for scaled values; the caller divides by its own
 * scale factor.
 */
public class ScaledSlider extends JSlider {
	public ScaledSlider(int minimum, int maximum, int value) {
		super(minimum, maximum, value);
	}
}
