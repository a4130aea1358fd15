package solvato;

import java.awt.Color;

/**
 * The colours a painted component, e.g. the user tree, draws with.
 */
public abstract class ColorScheme {
	public abstract Color getAccentColor();

	public abstract Color getSecondaryColor();

	public abstract Color getTextColor();
}
