/*
 * Icon that fills a red square of side size at the given point; size is a public static field, so
 * changing it resizes every LedIcon.
 */
package solvato;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.Icon;

import org.jdesktop.swingx.painter.AbstractLayoutPainter.VerticalAlignment;
import org.jdesktop.swingx.painter.RectanglePainter;

public final class LedIcon
  implements Icon
{
  public static int size = 4;
  private static Color color = new Color(255, 0, 0);
  private static RectanglePainter painter = null;

  static
  {
    painter = new RectanglePainter();
    painter.setFillPaint(color);
    painter.setBorderWidth(0.0F);
    painter.setBorderPaint(color);
    painter.setVerticalAlignment(VerticalAlignment.CENTER);
  }

  public final void paintIcon(Component c, Graphics g, int x, int y)
  {
    Graphics2D g2 = (Graphics2D)g;

    // Translating to (x, y) lets the square start at 0,0, and the reverse translate below restores
    // the caller's origin.
    g2.translate(x, y);
    g2.setColor(color);
    g2.fillRect(0, 0, size, size);

    g2.translate(-x, -y);
  }

  public final int getIconWidth()
  {
    return size;
  }

  public final int getIconHeight()
  {
    return size;
  }
}
