package solvato;

import javax.swing.JSlider;

/**
 * Base of the sliders that step and center their value themselves.
 */
public abstract class BaseSlider extends JSlider {
	public BaseSlider() {
	}

	public BaseSlider(int orientation) {
		super(orientation);
	}

	public void setAdjusting(boolean adjusting) {
		setValueIsAdjusting(adjusting);
	}

	public abstract void incrementMajor();

	public abstract void decrementMajor();

	public abstract void incrementMinor();

	public abstract void decrementMinor();

	/**
	 * @return the number of positions the slider can take
	 */
	public abstract int getSteps();

	public abstract void centerValue();
}
