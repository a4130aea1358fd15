/*
 * Handles the macOS Preferences menu request by calling refreshSkins on the main frame passed to
 * the constructor.
 */
package solvato;

import com.solvato.main.view.MacIntegration;

public final class MacPreferencesHandler implements com.apple.eawt.PreferencesHandler {

	private MainFrame mainWindow;
	private MacIntegration macIntegration;

	public MacPreferencesHandler(MacIntegration macIntegration, MainFrame mainWindow) {

    this.mainWindow = mainWindow;
  }

  public void handlePreferences(com.apple.eawt.AppEvent.PreferencesEvent pe) {
    mainWindow.refreshSkins();
  }


 }
