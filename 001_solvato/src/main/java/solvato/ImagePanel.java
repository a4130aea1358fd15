/*
 * Transparent panel that paints a picture stored on its ImageDemoFrame. On first paint,
 * renderImages draws two 1500x1500 images into the frame's fields: a screen-compatible one with a
 * dark background, a black vertical band and translucent white gradients, and an ARGB one with
 * black edge fades and thin white lines that fade out. Every paint then draws the first image at
 * the origin.
 */
package solvato;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JPanel;

final class ImagePanel extends JPanel
{
	private ImageDemoFrame f;
	
	// renders both images once, on first use
	private void renderImages()
	{
		// A null image means rendering has not yet succeeded, so each paint tries again until
		// createImage works.
		if(f.image != null)
		{
			return;
		}
		
		Graphics2D g2d=null;
		
		// createImage returns null while the panel is not displayable, which is why null is
		// checked below.
		f.image=createImage(1500, 1500);
		System.out.println("vImg = "+f.image);
		if (f.image!=null)
		{
			g2d = (Graphics2D)f.image.getGraphics();
			System.out.println("g2d = "+g2d);
		}
		
		if (g2d == null)
		{
			return;
		}
		g2d.setColor(Color.red);
		
		g2d.fillRoundRect(650, 15, 100, 100, 10, 10);
		
		g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_SPEED);
		
		g2d.setBackground(new Color(0x222222));
		g2d.clearRect(0, 0, 1500, 1500);
		
		// White alpha falls from 0x3F at x 781 to 0 at x 1500, lightening the right side.
		g2d.setPaint(new GradientPaint(
				781, 0, new Color(0x3FFFFFFF, true), 1500, 0,
				new Color(0x00FFFFFF, true)));
		
		g2d.fillRect(781, 0, 1500, 1500);
		
		g2d.setColor(Color.black);
		// 1500/50 is 30, so the band covers x 750 to 779.
		g2d.fillRect(750, 0, 1500/50, 1500);
		
		g2d.setPaint(new GradientPaint(
				0, 0, new Color(0x00FFFFFF, true), 0, 1500/2,
				new Color(0x3FFFFFFF, true)));
		
		g2d.fillRect(0, 0, 1500, 1500/2);
		
		g2d.setPaint(new GradientPaint(
				0, 1500, new Color(0x00FFFFFF, true), 0, 1500/2,
				new Color(0x3FFFFFFF, true)));
		
		g2d.fillRect(0, 1500/2, 1500, 1500/2);
		
		g2d.dispose();
		
		f.bufferedImage = new BufferedImage(1500, 1500, BufferedImage.TYPE_INT_ARGB);

		
		Graphics2D xgc = (Graphics2D)f.bufferedImage.getGraphics();

		xgc.setRenderingHint(RenderingHints.KEY_RENDERING,RenderingHints.VALUE_RENDER_SPEED);
	
		xgc.setBackground(new Color(0,0,0,0));
		xgc.clearRect(0, 0, 1500, 1500);
		
		// m is 750, so the left half fades from opaque black to clear and the right half fades
		// back to opaque black.
		int m=Math.min(1500,1500/2);
		xgc.setPaint(new GradientPaint(
				0, 0, new Color(0xff000000, true), m, 0,
				new Color(0x00000000, true)));
		xgc.fillRect(0, 0, m, 1500);
		
		
		xgc.setPaint(new GradientPaint(
				1500-m, 0, new Color(0x00000000, true), 1500, 0,
				new Color(0xff000000, true)));
		xgc.fillRect(1500-m, 0, 1500, 1500);
		
		
		int i=0;
		double y=255;
		// Rounded alpha runs 255, 77, 23, 7, 2, 1, then 0 ends the loop, giving six lines per
		// side: x 749 down to 744, and x 780 up to 785 at about half that alpha.
		while(Math.round(y) > 0)
		{
			// The cast and the shift bind before the OR, so the colour is (alpha<<24)|0xffffff,
			// which is white with that alpha.
			xgc.setColor(new Color(0xffffff|(int)Math.round(y)<<24,true));
			xgc.fillRect(749-i, 0,1,1500);
			
			xgc.setColor(new Color(0xffffff|(int)Math.round(y*0.5)<<24,true));
			xgc.fillRect(i+780, 0, 1, 1500);
			i++;
			y*=0.3;
		}
		
		xgc.dispose();
		
		System.out.println("paint");
	}
	
	public ImagePanel(ImageDemoFrame f2)
	{
		super();
		f=f2;
		setOpaque(false);
		this.add(new JButton("ok"));
	}
	
	@Override
	protected void paintComponent(Graphics g)
	{
		renderImages();
		g.drawImage(f.image, 0, 0, null);
	}
}
