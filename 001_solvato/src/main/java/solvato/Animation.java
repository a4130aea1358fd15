package solvato;

import org.jdesktop.animation.timing.Animator;

/**
 * A timed animation on the event thread that drives one AnimationTarget, run by the Timing
 * Framework's Animator.
 */
public final class Animation {
	private final Animator animator;

	/**
	 * @param duration length of one run in milliseconds
	 */
	public Animation(int duration, AnimationTarget target) {
		animator = new Animator(duration, target);
	}

	/**
	 * Share of each run (0 to 1) spent speeding up from rest.
	 */
	public void setSpeed(float acceleration) {
		animator.setAcceleration(acceleration);
	}

	/**
	 * Number of runs; each run after the first goes the other way.
	 */
	public void setFactor(double repeatCount) {
		animator.setRepeatCount(repeatCount);
	}

	public void setDirection(AnimationDirection direction) {
		animator.setStartDirection(direction.direction);
	}

	public void setMode(AnimationMode mode) {
		animator.setEndBehavior(mode.endBehavior);
	}

	public void start() {
		animator.start();
	}
}
