package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.logging.Level;

import javax.imageio.ImageIO;
import javax.swing.SwingWorker;

/**
 * Reads the user picture off the event thread, then shows it and stores its path; a null file,
 * or one that is no image, clears the picture.
 */
final class UserImageLoader extends SwingWorker<BufferedImage, Void> {
	private UserPanel owner;
	private File file;

	UserImageLoader(UserPanel owner, File file) {
		this.owner = owner;
		this.file = file;
	}

	@Override
	protected BufferedImage doInBackground() throws Exception {
		return file == null ? null : ImageIO.read(file);
	}

	@Override
	protected void done() {
		BufferedImage image = null;
		try {
			image = get();
		} catch (Exception e) {
			owner.logger.log(Level.WARNING, "", e);
		}
		SystemPreferences.getInstance().setUserImage(image == null ? null : file.getAbsolutePath());
		owner.backgroundPainter.setImage(image);
		owner.setBusy(false);
		owner.userImage = image;
	}
}
