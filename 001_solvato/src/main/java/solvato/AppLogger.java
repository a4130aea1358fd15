package solvato;

import java.util.logging.Logger;

import org.jdom.Attribute;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.xpath.XPath;

/**
 * XPath lookups in JDOM documents, such as the translation document.
 */
public final class AppLogger {
	static Logger logger = Logger.getLogger(AppLogger.class.getName());

	/**
	 * Evaluates the path relative to node on an XPathSelectThread and waits for it.
	 * 
	 * @return the element, or null when the path selects none
	 */
	public static Element getElement(Element node, String xpath) {
		Object[] result = new Object[1];
		XPathSelectThread thread = new XPathSelectThread(result, node, xpath);
		thread.start();
		try {
			thread.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		if (!(result[0] instanceof Element)) {
			logger.fine("Missing element " + xpath);
			return null;
		}
		return (Element) result[0];
	}

	/**
	 * Same as getElement, evaluated on the calling thread without logging.
	 */
	public static Element lookupElement(Element node, String xpath) {
		try {
			Object result = XPath.selectSingleNode(node, xpath);
			return result instanceof Element ? (Element) result : null;
		} catch (JDOMException e) {
			return null;
		}
	}

	/**
	 * @return the first element at path key whose attribute has the value of the given one, or null
	 */
	public static Element getElementByAttribute(Element node, String key, Attribute attribute) {
		return getElement(node, key + "[@" + attribute.getName() + "='" + attribute.getValue() + "']");
	}
}
