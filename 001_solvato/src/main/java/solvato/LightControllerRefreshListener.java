package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener for the light controller tab button.
 */

final class LightControllerRefreshListener implements ActionListener
{
	private LightControllerPanel panel;

	/**
	 * Initializes this listener.
	 *
	 * @param panel the panel instance that will be refreshed by this listener.
	 */
	LightControllerRefreshListener(LightControllerPanel panel)
	{
		this.panel = panel;
	}

	/**
	 * Builds the panel if needed and shows it.
	 *
	 * @param event the button action.
	 */
	@Override
	public final void actionPerformed(ActionEvent event)
	{
		// wrapperPanel is null until buildPanel runs; repeated calls do not rebuild it.
		panel.buildPanel();
		panel.showPanel(panel.wrapperPanel);
	}
}
