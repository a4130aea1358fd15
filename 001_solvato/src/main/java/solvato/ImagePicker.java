/*
 * A button that draws a picture scaled to fit it and lets the user replace the picture by
 * clicking. actionPerformed reads the chosen file, stores it through setImage, which repaints, and
 * fires imageChanged so listeners get the old and new value; paintComponent then draws whatever
 * ImageValue is held.
 */
package solvato;

import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Point2D;
import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Shows a picture; a click picks a new one from an image file and fires the property
 * "imageChanged" with its ImageValue.
 */
public final class ImagePicker extends JButton implements ActionListener {
	private Logger logger = Logger.getLogger(getClass().getName());
	private ImageValue value;

	public ImagePicker() {
		setContentAreaFilled(false);
		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		addActionListener(this);
	}

	public ImageValue getImage() {
		return value;
	}

	public void setImage(ImageValue value) {
		this.value = value;
		repaint();
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		JFileChooser chooser = new JFileChooser();
		// Offers every suffix that the installed ImageIO readers accept.
		chooser.setFileFilter(new FileNameExtensionFilter("Images", ImageIO.getReaderFileSuffixes()));
		if (chooser.showOpenDialog(this) != JFileChooser.APPROVE_OPTION) {
			return;
		}
		File file = chooser.getSelectedFile();
		try {
			Image image = ImageIO.read(file);
			// ImageIO.read gives null for a file no reader understands; the old picture then
			// stays.
			if (image == null) {
				logger.warning("Not an image: " + file);
				return;
			}
			ImageValue old = value;
			// A newly picked file starts with no offset and scale 1.
			setImage(new ImageValue(image, new Point2D.Double(0, 0), 1.0, file.toURI().toURL()));
			firePropertyChange("imageChanged", old, value);
		} catch (IOException ex) {
			logger.log(Level.WARNING, "", ex);
		}
	}

	/**
	 * Draws the picture fitted into the button, times its scale, moved by its offset.
	 */
	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (value == null || value.image == null) {
			return;
		}
		int w = value.image.getWidth(this);
		int h = value.image.getHeight(this);
		// getWidth(this) gives -1 until the image is loaded and then repaints the button, so
		// nothing is drawn before that.
		if (w <= 0 || h <= 0) {
			return;
		}
		// E.g. a 100x50 button and a 200x200 image give min(0.5, 0.25) = 0.25, so at scale 1 the
		// image is drawn 50x50.
		double scale = Math.min((double) getWidth() / w, (double) getHeight() / h) * value.imageScale;
		int x = value.imageOffset == null ? 0 : (int) value.imageOffset.getX();
		int y = value.imageOffset == null ? 0 : (int) value.imageOffset.getY();
		g.drawImage(value.image, x, y, (int) (w * scale), (int) (h * scale), this);
	}
}
