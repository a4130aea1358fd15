package solvato;

/**
 * An action a shortcut can be given to, by its name in the key mapping.
 */
final class KeyDefinition {
	String name;
}
