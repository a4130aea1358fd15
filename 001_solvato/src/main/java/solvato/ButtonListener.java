package solvato;

/**
 * Told when a Control changes between on and off.
 */
public interface ButtonListener {

	void onStateChanged(Control control, ButtonState state);
}
