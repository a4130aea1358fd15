package solvato;

/**
 * Whether a mode button is on.
 */
public enum ModeState {
	STATE_ON, STATE_OFF
}
