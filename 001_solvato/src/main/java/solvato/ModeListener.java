package solvato;

/**
 * Told when a mode is switched on or off.
 */
public interface ModeListener {

	void onStateChanged(ModeState state);
}
