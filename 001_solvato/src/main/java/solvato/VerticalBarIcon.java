/*
 * Icon that draws, in red, a bar with a square dot below it in a width-by-height box; both sizes
 * are public static fields shared by every instance.
 */
package solvato;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.Icon;

import org.jdesktop.swingx.painter.AbstractLayoutPainter.VerticalAlignment;
import org.jdesktop.swingx.painter.RectanglePainter;

public final class VerticalBarIcon
  implements Icon
{
  public static int height = 10;
  public static int width = 2;
  private static Color color = new Color(255, 0, 0);
  private static RectanglePainter barPainter = null;
  private static RectanglePainter dotPainter = null;

  static
  {
    barPainter = new RectanglePainter();
    barPainter.setFillPaint(color);
    barPainter.setBorderWidth(0.0F);
    barPainter.setBorderPaint(color);
    barPainter.setVerticalAlignment(VerticalAlignment.CENTER);

    dotPainter = new RectanglePainter();
    dotPainter.setFillPaint(color);
    dotPainter.setBorderWidth(0.0F);
    dotPainter.setBorderPaint(color);
    dotPainter.setVerticalAlignment(VerticalAlignment.CENTER);
  }

  public final void paintIcon(Component c, Graphics g, int x, int y)
  {
    Graphics2D g2 = (Graphics2D)g;

    // Drawing relative to 0,0 after translating, then translating back, leaves the caller's origin
    // as it was.
    g2.translate(x, y);
    g2.setColor(color);
    // With width 2 and height 10 the bar fills rows 0 to 5 (10 - 2 * 2 = 6 rows) and the dot rows
    // 8 to 9, leaving rows 6 and 7 empty, a gap as tall as width.
    g2.fillRect(0, 0, width, height - 2 * width);
    g2.fillRect(0, height - width, width, width);

    g2.translate(-x, -y);
  }

  public final int getIconWidth()
  {
    return width;
  }

  public final int getIconHeight()
  {
    return height;
  }
}
