/*
 * Screen-wide window, 200 pixels tall, that scrolls a strip of random yellow bars to the left. A
 * Swing timer firing every 16 milliseconds calls actionPerformed, which moves scrollOffset one
 * pixel left, wraps it by the bar image width and paints the panel at once. BarsPanel then calls
 * back into paintBars, which builds the 512-pixel-wide bar image on first use and tiles it across
 * the width. run offers the same tick loop for a plain thread, and dispose stops the timer.
 */
package solvato;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.Transparency;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.Timer;

public final class ScrollingBarsFrame
	extends JFrame
	implements ActionListener, Runnable
{
	/**
	 * X position of the first bar tile; after wrapping it stays between minus the image width and
	 * -1.
	 */
	int scrollOffset=0;
	/**
	 * Built lazily in paintBars, because building it needs the frame's graphics configuration and
	 * current height.
	 */
	Image barImage = null;
	
	private BarsPanel  panel;

	private Timer timer;
	
	public ScrollingBarsFrame()
	{
		super(); 
	
		panel = new BarsPanel(this);
		add(panel);
		
		// The frame height, 200 here, also becomes the bar image height when the image is first
		// built.
		setBounds(0, 0, Toolkit.getDefaultToolkit().getScreenSize().width, 200);
		
		setLocationRelativeTo(null);
		panel.setBackground(Color.RED);
		this.setBackground(Color.RED);
		this.getContentPane().setBackground(Color.RED);
		this.getRootPane().setBackground(Color.RED);
		panel.setOpaque(true);
		this.getRootPane().setOpaque(true);
		
		panel.setDoubleBuffered(true);
		this.getRootPane().setDoubleBuffered(true);

		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		
		timer = new Timer(16, this);
		timer.start();
	}

	/**
	 * Stops the timer, which would otherwise go on repainting the closed frame.
	 */
	@Override
	public void dispose()
	{
		timer.stop();
		super.dispose();
	}
	
	@Override
	public void run()
	{
		// The loop never ends; an interrupt only cuts one sleep short and the ticks continue.
		while(true)
		{
			// Null is passed because actionPerformed never reads its event.
			actionPerformed(null);
			try
			{
				Thread.sleep(16);
			}
			catch (InterruptedException ex)
			{
			}

		}
	}
	
	@Override
	public void actionPerformed(ActionEvent e)
	{
		scrollOffset--;
		if(barImage != null)
		{
			// wrap the offset around once a whole image width has scrolled by
			int tiles = barImage.getWidth(null);
			// With a 512-wide image, -513 becomes -1, so the pattern continues one pixel further
			// left without a visible jump.
			if (scrollOffset < -tiles)
			{
				scrollOffset += tiles;
			}
		}
		// Painting synchronously draws on every tick instead of letting repaint requests coalesce.
		panel.paintImmediately(0, 0, getWidth(), getHeight());
	}

	
	private void createBarImage()
	{
		// Builds an opaque image 512 pixels wide and as tall as the frame: black, with one yellow
		// column per x hanging from the top, each with a random height from 0 to height-1.
		this.barImage = this.getGraphicsConfiguration().createCompatibleImage(512,this.getHeight(),Transparency.OPAQUE);
		int width = barImage.getWidth(null);
		int height = barImage.getHeight(null);
		Graphics g = barImage.getGraphics();
		g.setColor(Color.BLACK);
		g.fillRect(0, 0, width, height);
		
		//fill with yellow bars of diffenent random heights
		g.setColor(Color.YELLOW);
		
		for (int i = 0; i < width; i++)
		{
			g.fillRect(i, 0, 1, (int)(Math.random()*height));
		}
		
	}
	
	void paintBars(Graphics graphicsContext)
	{
		// Only the first paint builds the image; later paints reuse it, so the bar pattern stays
		// fixed while it scrolls.
		if (this.barImage == null)
		{
			this.barImage = this.getGraphicsConfiguration().createCompatibleImage(512,this.getHeight(),Transparency.OPAQUE);
			int width = barImage.getWidth(null);
			int height = barImage.getHeight(null);
			Graphics g = barImage.getGraphics();
			g.setColor(Color.BLACK);
			g.fillRect(0, 0, width, height);
			
			//fill with yellow bars of diffenent random heights
			g.setColor(Color.YELLOW);
			
			for (int i = 0; i < width; i++)
			{
				g.fillRect(i, 0, 1, (int)(Math.random()*height));
			}


		}
		int width = getWidth();
		int tx = barImage.getWidth(null);
		
		Graphics2D g2d = (Graphics2D)graphicsContext;
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
		
		g2d.clearRect(0, 0, width, getHeight());
		
		g2d.setBackground(Color.green);
		g2d.fillRect(0, 0, width, 100);
		
		// Tiles step by one image width from the offset; for example, width 1920 and offset -100
		// draw tiles at -100, 412, 924 and 1436, which cover 0 to 1919.
		for(int x=this.scrollOffset ; x < width;x+=tx)
		{
			g2d.drawImage(barImage, x, 0, null);
		}
		
		g2d.setColor(Color.WHITE);
	}
	
	private static void launch()
	{
		ScrollingBarsFrame s = new ScrollingBarsFrame();
		s.setVisible(true);
	}
}
