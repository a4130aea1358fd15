package solvato;

import java.awt.event.ItemEvent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JToggleButton;

/**
 * A toggle button that tells its ButtonListeners when it goes on or off: selecting it, or setting
 * its state, reports STATE_ON, deselecting it STATE_OFF.
 */
public class ObservableButton extends JToggleButton implements Control {

	private final List<ButtonListener> listeners = new CopyOnWriteArrayList<ButtonListener>();
	private ButtonState buttonState = ButtonState.STATE_OFF;

	@Override
	public String getId() {
		return getName();
	}

	@Override
	public ButtonState getObservableButtonState() {
		return this.buttonState;
	}

	@Override
	public void addObservableButtonListener(ButtonListener listener) {
		this.listeners.add(listener);
	}

	/**
	 * Reports a new state to the listeners; the same state again is not reported.
	 */
	public void setButtonState(ButtonState state) {
		if (state != this.buttonState) {
			this.buttonState = state;
			for (ButtonListener listener : this.listeners) {
				listener.onStateChanged(this, state);
			}
		}
	}

	@Override
	protected void fireItemStateChanged(ItemEvent event) {
		super.fireItemStateChanged(event);
		setButtonState(isSelected() ? ButtonState.STATE_ON : ButtonState.STATE_OFF);
	}
}
