package solvato;

import java.math.BigDecimal;
import java.math.MathContext;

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

	/**
	 * A control's value as a label shows it: three significant digits, no trailing zeros, e.g.
	 * 0.0100 as "0.01" and 50.0 as "50".
	 */
	static String formatValue(float value) {
		return new BigDecimal(value).round(new MathContext(3)).stripTrailingZeros().toPlainString();
	}
}
