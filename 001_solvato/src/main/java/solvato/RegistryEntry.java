package solvato;

/**
 * A control that the ListenerRegistry finds by its id.
 */
public interface RegistryEntry {

	String getId();
}
