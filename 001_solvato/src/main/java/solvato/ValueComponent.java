package solvato;

/**
 * A control whose value the value tooltip shows while it changes.
 */
public interface ValueComponent {

	/**
	 * @return the value as text; null or empty shows nothing
	 */
	String getValueString();
}
