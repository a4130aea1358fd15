package solvato;

import com.solvato.widgets.master.agc.AGCSetting;

/**
 * Start value of the gain slider (DEFAULT gain in thousandths).
 */
final class GainRange {
	static final int RANGE = (int) (AGCSetting.DEFAULT.gain * 1e3f);

	private GainRange() {
	}
}
