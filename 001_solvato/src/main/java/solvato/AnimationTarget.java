package solvato;

import org.jdesktop.animation.timing.TimingTarget;

/**
 * Receives the steps of an Animation: begin(), timingEvent(fraction) on every frame, repeat() at
 * each turn and end().
 */
public interface AnimationTarget extends TimingTarget {
}
