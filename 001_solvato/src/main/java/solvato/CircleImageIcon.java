package solvato;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;

import javax.swing.Icon;

/**
 * Shows an image cropped to an 80 by 80 circle on a background disc, with a white ring drawn
 * around it.
 */
final class CircleImageIcon
  implements Icon
{
  private BasicStroke stroke = new BasicStroke(4.0F, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
  private Image image;

  CircleImageIcon(Image image)
  {
    this.image = image;
  }

  public final int getIconWidth()
  {
    return 80;
  }

  public final int getIconHeight()
  {
    return 80;
  }

  public final void paintIcon(Component c, Graphics g, int x, int y)
  {
    Graphics2D g2 = (Graphics2D)g;

    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
    g2.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
    Ellipse2D.Double disc = new Ellipse2D.Double(x, y, getIconWidth(), getIconHeight());
    // Inner ellipse: offset 4-1=3 from the icon's corner and size 80+1-8=73, so it spans 3 to 76.
    Ellipse2D.Double innerEllipse = new Ellipse2D.Double(x + this.stroke.getLineWidth() - 1.0F, y + this.stroke.getLineWidth() - 1.0F, getIconWidth() + 1 - this.stroke.getLineWidth() * 2.0F, getIconHeight() + 1 - this.stroke.getLineWidth() * 2.0F);

    g2.setColor(new Color(4473924));
    g2.fill(disc);
    // The clip crops the scaled image to the inner ellipse.
    Shape callerClip = g2.getClip();
    g2.clip(innerEllipse);
    g2.drawImage(this.image, x, y, getIconWidth(), getIconHeight(), null);
    g2.setClip(callerClip);
    g2.setColor(Color.white);
    g2.setStroke(this.stroke);
    // The caller's clip is restored before the ring so the half of the 4 px stroke outside the ellipse is
    // kept. It reaches from 1 to 78, inside the disc.
    g2.draw(innerEllipse);
  }
}
