package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * User interface action handling.
 * <p>
 * Handles all actions triggered by user interaction with the user interface.
 * </p>
 */
final class PanelActionListener implements ActionListener
{
	private OptionsDialog2 panel;

	/**
	 * Initializes the main panel object this listener applies to.
	 *
	 * @param panel the panel instance this listener was attached to.
	 */
	PanelActionListener(OptionsDialog2 panel)
	{
		this.panel = panel;
	}

	/**
	 * Delegates the event to the owning panel.
	 *
	 * @param event the action.
	 */
	public final void actionPerformed(ActionEvent event)
	{
		// Every action from the attached component closes the dialog; the event itself is ignored.
		panel.close();
	}
}
