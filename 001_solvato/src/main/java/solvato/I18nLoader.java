/*
 * Loads a locale XML file from a URL into a JDOM tree and accepts it only when its
 * meta/languageType holds 31. loadAndCheck clears the old root, then loadXml turns the URL into a
 * local file and parses it without validation. A failure leaves the root null, which counts as
 * rejection. Parse problems go to an XmlErrorHandler that reads this object's logger, URL and
 * translator. The shared instance keeps the last URL, file and tree.
 */
package solvato;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.jdom.Attribute;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

/**
 * I18nLoader
 */
public final class I18nLoader 
{
  /**
   * Left package-visible so XmlErrorHandler can log through it.
   */
  Logger logger = Logger.getLogger(getClass().getName());
  
	/**
	 * Holds the URL of the last load attempt; XmlErrorHandler puts it in its log lines and dialog
	 * text.
	 */
	URL xmlUrl = null;
	private File xmlFile = null;	
	Translator localization;
	
	private static I18nLoader instance = null;
	
	public synchronized static I18nLoader getInstance() {
		if (instance == null) {
			instance = new I18nLoader();
		}
		return instance;
	}
		
	/**
   * Default constructor
   */
	private I18nLoader() {
		localization = Translator.getInstance();
	}

	
	
	private Document document = null;
  private Element rootElement = null;
  
  private void loadXml(URL xmlFileName) {
		this.xmlUrl = xmlFileName;
		logger.info("Checking XML " + xmlFileName);
		
		try {
			// The URL's decoded path is used, so the XML is always read as a local file.
			xmlFile = new File(xmlFileName.toURI());
			logger.info("XML " + xmlUrl + " loaded " + " = "+xmlFile);
		} catch (Exception e) {
			// If the conversion fails, xmlFile keeps its earlier value.
			logger.log(Level.WARNING, "Couldn't load xmlFile from " + " = "+xmlFile, e);
		}

		// build JDOM document
		SAXBuilder saxBuilder = new SAXBuilder();
		// With validation off no DTD is checked, but syntax problems still reach the error
		// handler.
		saxBuilder.setValidation(false);
		
		saxBuilder.setErrorHandler(new XmlErrorHandler(this));
		
		
		try {
			document = saxBuilder.build(xmlFile);
		} catch (JDOMException e) {
			logger.log(Level.WARNING, "XML error. Couldn't build xml " + xmlFileName	, e);
			// Returning here leaves rootElement null, which loadAndCheck reads as a failed load.
			return;
		} catch (IOException e) {
			logger.log(Level.WARNING, "XML error. Couldn't read xml "
					+ xmlFileName, e);
			return;
		}

		logger.fine("I18n xml document created. doc = " + document);
		rootElement = document.getRootElement();
  }
	
  private Element getElement(String path){
  	return AppLogger.getElement(rootElement, path);
  }
	
  private URL buildResourceUrl(String fileName) {
		URL result = null;
		try {
			if (fileName != null) {
				// For example, a base URL of file:/loc/de.xml and the name "flag.png" give
				// "xml:file:/loc/de.xml!flag.png". If no handler for the xml scheme is known, the
				// catch below returns null.
				String addr = "xml:" + xmlUrl.toExternalForm() + "!" + fileName;
				result = new URL(addr);
			} else {
				result = null;
			}
		} catch (MalformedURLException e) {
			logger.warning(e.getLocalizedMessage());
			result = null;
		}
		return result;
	}
	
	private Element getElementById(String tag, String id) {
		Element result = null;
		// The lookup uses an id attribute built from the argument.
		Attribute attr = new Attribute("id", id);
		result = AppLogger.getElementByAttribute(rootElement, tag, attr);
		return result;
	}
	
	//------ xml tools -------
	private URL getXmlUrl() {
		return xmlUrl;
	}
	
	
	//-------------------------------------
	private String getVersion(){
		return getElement("meta/version").getTextTrim();
	}
	
	private String getAuthor(){
		return getElement("meta/author").getTextTrim();
	}
	
	private String getLanguage(){
		return getElement("meta/language").getTextTrim();
	}
	
	private String getDate(){
		return getElement("meta/date").getTextTrim();
	}
	
	private int getLanguageType(){
		// Stays -1 when the element is missing or its text is not an integer. For example, "31"
		// gives 31, and "abc" is logged and gives -1.
		int languageType = -1;
		Element el = getElement("meta/languageType");		
		if(el!=null){
			String lt = el.getTextTrim();
			try {
				languageType = Integer.valueOf(lt);
			} catch (NumberFormatException e) {
				logger.log(Level.WARNING, "", e);
			}
		}
		
		return languageType;
	}
	
	/**
	 * Loads the given locale file and checks that its language type is 31.
	 */
	public final boolean loadAndCheck(URL I18nLoaderUrl) {		
		// Cleared first so that a root left by an earlier good file cannot make this load pass.
		rootElement = null;
		loadXml(I18nLoaderUrl);
		
		// The short-circuit means the language type is read only when a root exists.
		boolean isValidLanguageType = rootElement != null && getLanguageType() == 31;
		boolean result = false;
		if(isValidLanguageType){
			result = true;
		}
		return result;
	}
}
