package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * One step of a Slider fade: moves the value a share of the way from start to target, and at the
 * last step stops the fade and runs the follow-up.
 */
final class FadeStepListener implements ActionListener {
	private Slider slider;
	private int start;
	private int target;
	private int steps;
	private int step;
	private Runnable whenDone;

	FadeStepListener(Slider slider, int start, int target, int steps, Runnable whenDone) {
		this.slider = slider;
		this.start = start;
		this.target = target;
		this.steps = steps;
		this.whenDone = whenDone;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		step++;
		slider.setValue(start + (int) Math.round((target - start) * (double) step / steps));
		if (step >= steps) {
			slider.stopFading();
			if (whenDone != null) {
				whenDone.run();
			}
		}
	}
}
