/*
 * Opens the address that the preferences give as the program's website in the browser when the
 * link is clicked.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.event.ActionEvent;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractAction;

/**
 * The "More information about" link of the MIDI options page: opens the program's website.
 */
final class InfoLinkAction extends AbstractAction {

	private static final Logger logger = Logger.getLogger(InfoLinkAction.class.getName());

	private final MidiOptionsPanel panel;

	InfoLinkAction(MidiOptionsPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		try {
			BrowserLauncher.open(new URL(SystemPreferences.getInstance().getAppWebsite()));
		} catch (MalformedURLException e) {
			logger.log(Level.WARNING, "", e);
		}
	}
}
