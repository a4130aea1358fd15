package solvato;

import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.jdom.Element;
import org.jdom.input.SAXBuilder;

/**
 * A skin as the skin list shows it: its folder, its name and the editions it is made for, as the
 * root of its skin.xml says (attributes name, professional_only, basic_only, available_in_free).
 */
public final class SkinEntry {

	private static Logger logger = Logger.getLogger(SkinEntry.class.getName());

	/** The skin's folder. */
	public File file;
	private String name;
	public boolean professionalOnly;
	public boolean basicOnly;
	public boolean availableInFree = true;

	public SkinEntry(File folder) {
		this.file = folder;
		this.name = folder.getName();
		try {
			Element root = new SAXBuilder().build(new File(folder, "skin.xml")).getRootElement();
			if (root.getAttributeValue("name") != null) name = root.getAttributeValue("name");
			professionalOnly = Boolean.parseBoolean(root.getAttributeValue("professional_only"));
			basicOnly = Boolean.parseBoolean(root.getAttributeValue("basic_only"));
			availableInFree = !"false".equals(root.getAttributeValue("available_in_free"));
		} catch (Exception e) {
			logger.log(Level.WARNING, "Couldn't read the skin " + folder, e);
		}
	}

	public String getDisplayName() {
		return name;
	}

	/**
	 * @return whether the edition of the licence or the demo may use the skin
	 */
	public boolean isAvailable() {
		return !((Features.isBasicEdition() && professionalOnly)
				|| (Features.isStarterEdition() && (professionalOnly || basicOnly))
				|| (Features.isFreeEdition() && !availableInFree));
	}
}
