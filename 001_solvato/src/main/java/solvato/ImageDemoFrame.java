/*
 * Window, 2000 by 900 and centred, that shows an ImagePanel and repaints it from a Swing timer
 * ticking every 16 milliseconds, roughly sixty times a second. Its two image fields are filled by
 * the panel on its first successful paint and reused after that.
 */
package solvato;

import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;
import javax.swing.Timer;

public final class ImageDemoFrame extends JFrame
{
	Image image= null;
	BufferedImage bufferedImage;
	
	public ImageDemoFrame()
	{
		setBounds(0, 0, 2000,900);
		setLocationRelativeTo(null);
		final ImageDemoFrame f = this;
		final ImagePanel p=new ImagePanel(f);
		f.getContentPane().add(p);
		javax.swing.Timer t=new Timer(16,new RepaintTimerListener(f,p));
		t.start();
		f.setVisible(true);
	}
	
	
	private void startAnimation()
	{
		final ImagePanel p=new ImagePanel(this);
		this.getContentPane().add(p);
		
		javax.swing.Timer t=new Timer(16,new RepaintTimerListener(this,p));
		t.start();
	}
	
	private static void launch()
	{
		ImageDemoFrame id = new ImageDemoFrame();
	}
}
