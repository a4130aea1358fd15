package solvato;

/**
 * Something that names an output message by its id; its toString is the message's text.
 */
public interface MessageIdProvider {
	String getMessageID();
}
