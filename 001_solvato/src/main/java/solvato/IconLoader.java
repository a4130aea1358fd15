package solvato;

import java.util.HashMap;
import java.util.Map;

import javax.swing.ImageIcon;

/**
 * Loads icons from the program's resources.
 */
public final class IconLoader {
	private static Map<String, ImageIcon> cache = new HashMap<String, ImageIcon>();

	private IconLoader() {
	}

	/**
	 * @param path resource path, e.g. "/res/pics/usermanagement/arrow-left-icon.png"
	 * @param cached keep the icon and hand out the same one on later calls
	 */
	public static ImageIcon getIcon(String path, boolean cached) {
		ImageIcon icon = cache.get(path);
		if (icon == null) {
			icon = new ImageIcon(IconLoader.class.getResource(path));
			if (cached) {
				cache.put(path, icon);
			}
		}
		return icon;
	}
}
