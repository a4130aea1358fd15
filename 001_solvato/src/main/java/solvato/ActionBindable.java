package solvato;

/**
 * A device controller that binds its MIDI listeners to the actions they fire.
 */
public interface ActionBindable {
	void registerActions();
}
