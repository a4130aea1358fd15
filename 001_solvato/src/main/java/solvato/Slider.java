package solvato;

import javax.swing.JSlider;
import javax.swing.Timer;

/**
 * The crossfader: a slider that can glide to a value over time. The left end is the minimum.
 */
public class Slider extends JSlider {
	/**
	 * Milliseconds between two steps of a fade.
	 */
	private static final int FADE_STEP_MS = 20;

	private Timer fadeTimer;

	/**
	 * Moves the value to target in steps over durationMs, then runs whenDone (may be null). A fade
	 * already running is stopped first.
	 */
	public void fadeTo(int target, int durationMs, Runnable whenDone) {
		stopFading();
		int steps = Math.max(1, durationMs / FADE_STEP_MS);
		fadeTimer = new Timer(FADE_STEP_MS, new FadeStepListener(this, getValue(), target, steps, whenDone));
		fadeTimer.start();
	}

	public void stopFading() {
		if (fadeTimer != null) {
			fadeTimer.stop();
			fadeTimer = null;
		}
	}

	public boolean isFadedLeft() {
		return getValue() == getMinimum();
	}
}
