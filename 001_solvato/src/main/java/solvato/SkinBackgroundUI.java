package solvato;

import java.awt.Graphics;
import java.awt.Image;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicPanelUI;

/**
 * Panel look that draws a skin image stretched over the whole panel, under its children.
 */
public class SkinBackgroundUI extends BasicPanelUI {
	private Image backgroundImage;

	public void setBackgroundImage(URL url) {
		backgroundImage = new ImageIcon(url).getImage();
	}

	@Override
	public void paint(Graphics g, JComponent c) {
		if (backgroundImage != null) {
			g.drawImage(backgroundImage, 0, 0, c.getWidth(), c.getHeight(), c);
		}
		super.paint(g, c);
	}
}
