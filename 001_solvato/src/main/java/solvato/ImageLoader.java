package solvato;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

/**
 * Reads images of the skin.
 */
final class ImageLoader {

	private ImageLoader() {
	}

	/**
	 * @return the image, or null when the format is not known
	 */
	static BufferedImage loadImage(URL url) throws IOException {
		return ImageIO.read(url);
	}
}
