package solvato;

import java.awt.Color;

/**
 * The color of table rows a search highlights; the track table sets it from its theme.
 */
final class TableHighlight {

	static Color color;
}
