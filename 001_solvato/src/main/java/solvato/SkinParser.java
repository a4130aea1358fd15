package solvato;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;

import org.jdom.Element;

/**
 * Puts a skin element's settings on a component: its place and size from the child "settings"
 * (attributes x, y, width, height).
 */
public final class SkinParser {

	private static Logger logger = Logger.getLogger(SkinParser.class.getName());

	private SkinParser() {
	}

	/**
	 * A missing element or settings node leaves the component as it is.
	 */
	public static void apply(Element element, JComponent component) {
		Element settings = element == null ? null : element.getChild("settings");
		if (settings == null) return;
		try {
			component.setBounds(settings.getAttribute("x").getIntValue(), settings.getAttribute("y").getIntValue(),
					settings.getAttribute("width").getIntValue(), settings.getAttribute("height").getIntValue());
		} catch (Exception e) {
			logger.log(Level.WARNING, "Skin is corrupt! Couldn't read the settings of " + element.getName(), e);
		}
	}
}
