/*
 * Answers the macOS application menu's About request by calling showAbout on the MainFrame
 * singleton.
 */
package solvato;

import com.solvato.main.view.MacIntegration;

public final class MacAboutHandler implements com.apple.eawt.AboutHandler {

	private MacIntegration macIntegration;

	public MacAboutHandler(MacIntegration macIntegration) {


	}

	public void handleAbout(com.apple.eawt.AppEvent.AboutEvent aboutEvent)
	{
		MainFrame.getInstance().showAbout();
	}


}
