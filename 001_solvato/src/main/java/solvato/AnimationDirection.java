package solvato;

import org.jdesktop.animation.timing.Animator;

/**
 * The way an Animation's first run goes: FORWARD runs the fraction from 0 to 1.
 */
public enum AnimationDirection {
	FORWARD(Animator.Direction.FORWARD);

	final Animator.Direction direction;

	AnimationDirection(Animator.Direction direction) {
		this.direction = direction;
	}
}
