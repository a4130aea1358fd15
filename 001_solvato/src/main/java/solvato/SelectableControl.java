package solvato;

import java.awt.event.ActionEvent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JButton;
import javax.swing.Timer;

/**
 * A push button that reports STATE_ON to its ButtonListeners while it is pressed, and with multi
 * fire on keeps firing its action while it is held.
 */
public class SelectableControl extends JButton implements Control {

	/** Client property naming the skin entry of a button; the skin reads it. */
	static final String SKIN_PATH = "skinPath";

	/** Milliseconds between two repeated actions of a held button. */
	private static final int REPEAT_MS = 100;

	private final List<ButtonListener> listeners = new CopyOnWriteArrayList<ButtonListener>();
	private ButtonState buttonState = ButtonState.STATE_OFF;
	private Timer repeatTimer;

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
	 * Names the skin entry that gives the button its look.
	 */
	public void skinItNew(String path) {
		putClientProperty(SKIN_PATH, path);
	}

	/**
	 * With multi fire the action repeats every 100 ms while the button is held, after a first
	 * pause of 400 ms.
	 */
	public void setEnableMultiFire(boolean multiFire) {
		if (multiFire && this.repeatTimer == null) {
			this.repeatTimer = new Timer(REPEAT_MS, new MultiFireListener(this));
			this.repeatTimer.setInitialDelay(4 * REPEAT_MS);
		} else if (!multiFire && this.repeatTimer != null) {
			this.repeatTimer.stop();
			this.repeatTimer = null;
		}
	}

	/**
	 * Fires the action once more while the button is held.
	 */
	void repeatAction() {
		if (getModel().isPressed()) {
			fireActionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, getActionCommand()));
		}
	}

	@Override
	protected void fireStateChanged() {
		super.fireStateChanged();
		// JButton's constructor reports its model before this class has its fields
		if (this.listeners == null) {
			return;
		}
		ButtonState state = getModel().isPressed() ? ButtonState.STATE_ON : ButtonState.STATE_OFF;
		if (state != this.buttonState) {
			this.buttonState = state;
			if (this.repeatTimer != null) {
				if (state == ButtonState.STATE_ON) {
					this.repeatTimer.restart();
				} else {
					this.repeatTimer.stop();
				}
			}
			for (ButtonListener listener : this.listeners) {
				listener.onStateChanged(this, state);
			}
		}
	}
}
