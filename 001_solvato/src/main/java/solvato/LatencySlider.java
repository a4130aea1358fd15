package solvato;

/**
 * A latency slider in milliseconds that the mouse wheel moves one step at a time.
 */
final class LatencySlider extends ScaledSlider {
	LatencySlider(int minimum, int maximum, int value) {
		super(minimum, maximum, value);
	}

	void stepUp() {
		setValue(getValue() + 1);
	}

	void stepDown() {
		setValue(getValue() - 1);
	}
}
