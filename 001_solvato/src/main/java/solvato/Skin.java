package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.Dimension;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.jdom.Element;
import org.jdom.input.SAXBuilder;

/**
 * The chosen skin: a folder whose skin.xml says the window size (the root's width and height)
 * and holds the settings of each part, which name their pictures by paths inside the folder.
 * When the chosen skin can't be read, the default skin is used.
 */
public final class Skin {

	private static Skin instance;

	Logger logger = Logger.getLogger(getClass().getName());
	private URL folder;
	private Element root;

	public static synchronized Skin getInstance() {
		if (instance == null) {
			instance = new Skin();
		}
		return instance;
	}

	private Skin() {
		reload();
	}

	/**
	 * Reads the chosen skin again.
	 */
	public void reload() {
		SystemPreferences preferences = SystemPreferences.getInstance();
		try {
			load(preferences.getSkin(false));
		} catch (Exception e) {
			logger.log(Level.WARNING, "Couldn't read the skin, using the default one", e);
			try {
				load(preferences.getSkin(true));
			} catch (Exception e2) {
				throw new IllegalStateException("The default skin can't be read", e2);
			}
		}
	}

	private void load(URL skin) throws Exception {
		folder = new File(skin.getFile()).toURI().toURL();
		root = new SAXBuilder().build(new URL(folder, "skin.xml")).getRootElement();
	}

	public Dimension getResolution() {
		return new Dimension(Integer.parseInt(root.getAttributeValue("width")),
				Integer.parseInt(root.getAttributeValue("height")));
	}

	/**
	 * @param path an XPath below the root, such as "widgets/widget[@id='artistcover']"
	 * @return the element, or null when the skin has none
	 */
	public Element getElement(String path) {
		return AppLogger.lookupElement(root, path);
	}

	/**
	 * @return the address of a file of the skin, or null for a path that can't be one
	 */
	public URL getUrl(String path) {
		try {
			return new URL(folder, path.startsWith("/") ? path.substring(1) : path);
		} catch (MalformedURLException e) {
			logger.log(Level.WARNING, "", e);
			return null;
		}
	}
}
