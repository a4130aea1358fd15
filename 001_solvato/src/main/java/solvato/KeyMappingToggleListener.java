package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ActionListener for the key mapping tab button.
 */
final class KeyMappingToggleListener implements ActionListener
{
	private KeyMappingPanel panel;

	/**
	 * Options panel this listener applies to.
	 */
	KeyMappingToggleListener(KeyMappingPanel panel)
	{
		this.panel = panel;
	}

	/**
	 * Shows the key mapping content panel.
	 */
	@Override
	public final void actionPerformed(ActionEvent event)
	{
		// contentPanel is null until activate or buildContent has built it.
		panel.showPanel(panel.contentPanel);
	}
}
