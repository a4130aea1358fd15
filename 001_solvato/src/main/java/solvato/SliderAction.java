package solvato;

import com.solvato.midi.midi_learn.actions.SimpleAction;

import javax.swing.JSlider;

/**
 * A mapped action that moves a control to a controller's value. The value runs from 0 to
 * {@link #MAX_VALUE} (the MIDI input scales a controller's 0 to 127 to it); buttons send
 * MAX_VALUE when pressed and 0 when released.
 */
public abstract class SliderAction extends SimpleAction {

	/** The value of a control at its top (and of a pressed button). */
	public static final double MAX_VALUE = 10000;

	public SliderAction(String id) {
		super(id);
	}

	public SliderAction() {
	}

	/**
	 * Sets the control of the deck to the value.
	 */
	public abstract void setValue(int deck, double value);

	public void apply(int deck, double value) {
		setValue(deck, value);
	}

	/**
	 * Moves the slider to the same share of its range as value has of MAX_VALUE.
	 */
	static void setSlider(JSlider slider, double value) {
		int range = slider.getMaximum() - slider.getMinimum();
		slider.setValue(slider.getMinimum() + (int) Math.round(value * range / MAX_VALUE));
	}
}
