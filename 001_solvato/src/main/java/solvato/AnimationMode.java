package solvato;

import org.jdesktop.animation.timing.Animator;

/**
 * What an Animation leaves at its end: RESET goes back to the fraction it started from.
 */
public enum AnimationMode {
	RESET(Animator.EndBehavior.RESET);

	final Animator.EndBehavior endBehavior;

	AnimationMode(Animator.EndBehavior endBehavior) {
		this.endBehavior = endBehavior;
	}
}
