/*
 * Tree color scheme that returns one fixed color for both the accent and secondary roles, and
 * white for text.
 */
package solvato;

import java.awt.Color;

public final class TreeColorScheme extends ColorScheme {

  private Color accentColor = new Color(12303291);
  private Color textColor             = Color.white;

  @Override
  public final Color getAccentColor() {
    return this.accentColor;
  }
  @Override
  public final Color getTextColor() {
    return this.textColor;
  }
  @Override
  public final Color getSecondaryColor() {
    return this.accentColor;
  }
}
