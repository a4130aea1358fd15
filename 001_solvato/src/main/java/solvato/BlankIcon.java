/*
 * Icon that paints nothing and only reports the width and height passed to its constructor, so it
 * just reserves that much space.
 */
package solvato;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

public final class BlankIcon
  implements Icon
{
  private int width;
  private int height;

  public BlankIcon(int width, int height)
  {
    this.width = width;
    this.height = height;
  }

  public final void paintIcon(Component c, Graphics g, int x, int y)
  {
  }

  public final int getIconWidth()
  {
    return this.width;
  }

  public final int getIconHeight()
  {
    return this.height;
  }
}
