/*
 * Holds one row of the key mapping table: an action name and the KeyStroke bound to it. The
 * keystroke is null when the mapping holds no shortcut for that name.
 */
package solvato;

import javax.swing.KeyStroke;

public final class KeyMappingEntry
{
	String name;
	KeyStroke keyStroke;
	private KeyDefinition definition;

	public KeyMappingEntry(String name, KeyStroke keyStroke)
	{
		this.name = name;
		this.keyStroke = keyStroke;
	}

	private KeyDefinition getDefinition()
	{
		return definition;
	}

	private void setDefinition(KeyDefinition definition)
	{
		this.definition = definition;
	}

	/**
	 * Leaves name and keyStroke null, so both getters return null until the package-visible fields
	 * are set.
	 */
	public KeyMappingEntry()
	{

	}

	/**
	 * Takes the name from the definition, so keyDefinition must not be null.
	 */
	private KeyMappingEntry(KeyDefinition keyDefinition, KeyStroke keyStroke)
	{
		this.definition = keyDefinition;
		this.keyStroke = keyStroke;
		this.name = keyDefinition.name;
	}

	public final String getName()
	{
		return name;
	}

	private void setName(String name)
	{
		this.name = name;
	}

	public final KeyStroke getKeyStroke()
	{
		return keyStroke;
	}

	private void setKeyStroke(KeyStroke keyStroke)
	{
		this.keyStroke = keyStroke;
	}	
}
