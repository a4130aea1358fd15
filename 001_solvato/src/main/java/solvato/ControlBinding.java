package solvato;

/**
 * A control a MIDI map names, with the listener that sends its state to the controller.
 */
final class ControlBinding {
	final Control control;
	final Object listener;

	ControlBinding(Control control, Object listener) {
		this.control = control;
		this.listener = listener;
	}
}
