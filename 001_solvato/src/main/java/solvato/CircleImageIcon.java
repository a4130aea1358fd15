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
  private BasicStroke stroke = new BasicStroke(4.0F, 1, 1);
  private Image image;

  CircleImageIcon(Image paramImage)
  {
    this.image = paramImage;
  }

  public final int getIconWidth()
  {
    return 80;
  }

  public final int getIconHeight()
  {
    return 80;
  }

  public final void paintIcon(Component paramComponent, Graphics paramGraphics, int paramInt1, int paramInt2)
  {
    Graphics2D localGraphics2D = (Graphics2D)paramGraphics;

    localGraphics2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    localGraphics2D.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
    localGraphics2D.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
    Ellipse2D.Double localDouble1 = new Ellipse2D.Double(paramInt1, paramInt2, getIconWidth(), getIconHeight());
    // Inner ellipse: offset 4-1=3 from the icon's corner and size 80+1-8=73, so it spans 3 to 76.
    Ellipse2D.Double localDouble2 = new Ellipse2D.Double(paramInt1 + this.stroke.getLineWidth() - 1.0F, paramInt2 + this.stroke.getLineWidth() - 1.0F, getIconWidth() + 1 - this.stroke.getLineWidth() * 2.0F, getIconHeight() + 1 - this.stroke.getLineWidth() * 2.0F);

    localGraphics2D.setColor(new Color(4473924));
    localGraphics2D.fill(localDouble1);
    // The clip crops the scaled image to the inner ellipse.
    Shape localShape = localGraphics2D.getClip();
    localGraphics2D.clip(localDouble2);
    localGraphics2D.drawImage(this.image, paramInt1, paramInt2, getIconWidth(), getIconHeight(), null);
    localGraphics2D.setClip(localShape);
    localGraphics2D.setColor(Color.white);
    localGraphics2D.setStroke(this.stroke);
    // The caller's clip is restored before the ring so the half of the 4 px stroke outside the ellipse is
    // kept. It reaches from 1 to 78, inside the disc.
    localGraphics2D.draw(localDouble2);
  }
}
