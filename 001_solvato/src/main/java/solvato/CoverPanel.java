/*
 * Holds one image and draws it centered at the largest size that fits the panel. setImage repaints
 * at once, while setTrack only changes the tooltip and leaves the image as it is.
 */
package solvato;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Shows a cover scaled to fit, keeping its proportions; the tooltip names the track.
 */
public final class CoverPanel extends JPanel {

	private BufferedImage image;

	public CoverPanel() {
		setOpaque(false);
	}

	public JComponent getComponent() {
		return this;
	}

	public BufferedImage getImage() {
		return image;
	}

	public void setImage(BufferedImage image) {
		this.image = image;
		repaint();
	}

	public void setTrack(Track2 track) {
		setToolTipText(track == null ? null : track.getArtist() + " - " + track.getTitle());
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (image != null) {
			// The smaller ratio makes the image fit both ways. For example, a 400x200 image in a
			// 100x100 panel gets scale 0.25, is drawn 100x50, and sits 25 pixels down.
			double scale = Math.min((double) getWidth() / image.getWidth(), (double) getHeight() / image.getHeight());
			int width = (int) (image.getWidth() * scale);
			int height = (int) (image.getHeight() * scale);
			g.drawImage(image, (getWidth() - width) / 2, (getHeight() - height) / 2, width, height, null);
		}
	}
}
