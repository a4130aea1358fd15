/*
 * Reports SAX parse problems found while I18nLoader builds a locale document. Warnings and fatal
 * errors are only logged with the loader's current URL. Recoverable errors are also shown to the
 * user in a dialog whose title and text come from the translator.
 */
package solvato;

import java.util.logging.Level;

import javax.swing.JFrame;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXParseException;

final class XmlErrorHandler implements ErrorHandler {
		private I18nLoader i18nInstance;

		XmlErrorHandler(I18nLoader i18nLoader) {
			i18nInstance = i18nLoader;
		}
		
		// Warning...
		@Override
		public final void warning(SAXParseException ex) {			
			i18nInstance.logger.log(Level.WARNING, "XML error (" + i18nInstance.xmlUrl+ ")",ex);
		}

		// Error...
		@Override
		public final void error(SAXParseException ex) {
			i18nInstance.logger.log(Level.WARNING, "XML error (" + i18nInstance.xmlUrl+ ")",ex);	
			
			String title = i18nInstance.localization.getText("setup/dialogs/dialog[@id='locale_corrupt_error']/title");
			String msg = i18nInstance.localization.getText("setup/dialogs/dialog[@id='locale_corrupt_error']/message");
			
			// The message text holds a "$1" placeholder for the path part of the URL. For example,
			// file:/loc/de.xml gives "/loc/de.xml".
			msg = msg.replace("$1", i18nInstance.xmlUrl.getFile() );
			// Uses the first frame Swing knows of as the dialog's parent.
			Dialogs.showMessageDialog(JFrame.getFrames()[0], msg, title, 0);
			
		}

		// Fatal error...
		@Override
		public final void fatalError(SAXParseException ex) {
			// A fatal error shows no dialog; the build call in I18nLoader logs it again and leaves
			// the root null.
			i18nInstance.logger.log(Level.WARNING, "XML error (" + i18nInstance.xmlUrl+ ")",ex);
		}
	};
