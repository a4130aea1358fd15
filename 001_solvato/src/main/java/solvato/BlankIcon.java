package solvato;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * Reserves a fixed width and height in a layout without drawing anything.
 */
public final class BlankIcon
  implements Icon
{
  private int width;
  private int height;

  public BlankIcon(int paramInt1, int paramInt2)
  {
    this.width = paramInt1;
    this.height = paramInt2;
  }

  public final void paintIcon(Component paramComponent, Graphics paramGraphics, int paramInt1, int paramInt2)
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
