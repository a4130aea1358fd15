/*
 * Contract for messages that can render themselves as JSON text.
 */
package solvato;

public interface JsonMessage {

	abstract public String toJsonString();

}
