package solvato;

import java.awt.Image;
import java.awt.geom.Point2D;
import java.net.URL;

/**
 * A picture with its placement: where it came from, its offset and its scale.
 */
public final class ImageValue {
	final Image image;
	final Point2D imageOffset;
	final double imageScale;
	final URL imageUrl;

	public ImageValue(Image image, Point2D imageOffset, double imageScale, URL imageUrl) {
		this.image = image;
		this.imageOffset = imageOffset;
		this.imageScale = imageScale;
		this.imageUrl = imageUrl;
	}
}
