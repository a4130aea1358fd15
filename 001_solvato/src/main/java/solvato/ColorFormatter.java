package solvato;

import java.awt.Color;

/**
 * Writes colours as hex text, as web clients read them.
 */
public final class ColorFormatter {

	private ColorFormatter() {
	}

	/**
	 * @return "rrggbb", or "aarrggbb" with the alpha
	 */
	public static String toHex(Color color, boolean withAlpha) {
		if (withAlpha) {
			return String.format("%08x", color.getRGB());
		}
		return String.format("%06x", color.getRGB() & 0xffffff);
	}
}
