package solvato;

import java.awt.Image;
import java.net.URL;

import javax.swing.ImageIcon;

/**
 * The program's icon, in the sizes that ship as /res/pics/icons/app-&lt;size&gt;.png.
 */
final class AppIconLoader {

	private AppIconLoader() {
	}

	/**
	 * @return the icon of that size, or null when none ships
	 */
	static Image loadIcon(Integer size) {
		URL url = AppIconLoader.class.getResource("/res/pics/icons/app-" + size + ".png");
		return url == null ? null : new ImageIcon(url).getImage();
	}
}
