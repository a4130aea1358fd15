package com.solvato.main.view;

import com.apple.eawt.Application;
import com.solvato.jsparkle.JMacSparkle;

import solvato.MacAboutHandler;
import solvato.MacPreferencesHandler;
import solvato.MainFrame;

/**
 * Joins the main window to the macOS application menu (About, Preferences) and starts the native
 * update check. MainFrame creates it by name on macOS only.
 */
public final class MacIntegration {

	public MacIntegration(MainFrame frame) {
		Application application = Application.getApplication();
		application.setAboutHandler(new MacAboutHandler(this));
		application.setPreferencesHandler(new MacPreferencesHandler(this, frame));
		new JMacSparkle().startWithBundledFramework();
	}
}
