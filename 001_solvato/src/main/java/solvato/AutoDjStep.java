package solvato;

import org.jdesktop.animation.timing.TimingTargetAdapter;

/**
 * A step that runs over time as an AnimationTarget: prepare() when it begins, execute() when it
 * ends. Subclasses override the hooks they need.
 */
public abstract class AutoDjStep extends TimingTargetAdapter implements AnimationTarget {

	public void prepare() {
	}

	public void execute() {
	}

	@Override
	public void begin() {
		prepare();
	}

	@Override
	public void end() {
		execute();
	}
}
