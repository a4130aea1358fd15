package solvato;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Lets the user pick a picture file for the user panel.
 */
final class UserImageChooser {
	private UserPanel owner;

	UserImageChooser(UserPanel owner) {
		this.owner = owner;
	}

	void execute() {
		JFileChooser chooser = new JFileChooser();
		chooser.setFileFilter(new FileNameExtensionFilter("Images", ImageIO.getReaderFileSuffixes()));
		if (chooser.showOpenDialog(owner) == JFileChooser.APPROVE_OPTION) {
			owner.setImage(chooser.getSelectedFile());
		}
	}
}
