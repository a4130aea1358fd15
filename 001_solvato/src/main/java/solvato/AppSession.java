package solvato;

import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.UIManager;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

/**
 * Holds the translation document of the current locale for the Translator. The documents are the
 * resources i18n/&lt;language&gt;.xml; a language without a document gets the English one.
 */
public final class AppSession {
	private static AppSession instance;

	private Logger logger = Logger.getLogger(getClass().getName());

	/** Parsed documents by language, so switching to the fallback locale and back reads no file. */
	private HashMap<String, Document> documents = new HashMap<String, Document>();

	private Locale locale;

	private Document translationDocument;

	private AppSession() throws MissingPropertyFileException {
		locale = UIManager.getDefaults().getDefaultLocale();
		reload();
	}

	public static synchronized AppSession getInstance() throws MissingPropertyFileException {
		if (instance == null) {
			instance = new AppSession();
		}
		return instance;
	}

	/**
	 * Reads the translation document of the current locale again.
	 * 
	 * @throws MissingPropertyFileException if neither that language nor English has a readable
	 *                                      document
	 */
	public void reload() throws MissingPropertyFileException {
		documents.remove(locale.getLanguage());
		translationDocument = load(locale.getLanguage());
	}

	private Document load(String language) throws MissingPropertyFileException {
		Document document = documents.get(language);
		if (document != null) {
			return document;
		}
		URL url = AppSession.class.getResource("/i18n/" + language + ".xml");
		if (url == null) {
			url = AppSession.class.getResource("/i18n/" + Locale.ENGLISH.getLanguage() + ".xml");
		}
		if (url == null) {
			throw new MissingPropertyFileException();
		}
		try {
			document = new SAXBuilder().build(url);
		} catch (JDOMException | IOException e) {
			logger.log(Level.WARNING, "Couldn't read " + url, e);
			throw new MissingPropertyFileException();
		}
		documents.put(language, document);
		return document;
	}

	public Locale getLocale() {
		return locale;
	}

	/**
	 * Switches to the document of the given locale. When it can't be read, the current document
	 * stays.
	 */
	public void setLocale(Locale locale) {
		try {
			translationDocument = load(locale.getLanguage());
			this.locale = locale;
		} catch (MissingPropertyFileException e) {
			logger.log(Level.WARNING, "No translation for " + locale, e);
		}
	}

	/**
	 * @return the root element (i18n) of the current document
	 */
	public Element getTranslations() {
		return translationDocument.getRootElement();
	}

	public Document getTranslationDocument() {
		return translationDocument;
	}
}
