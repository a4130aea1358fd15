package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * User interface action handling.
 * <p>
 * Handles all actions triggered by user interaction with the user interface.
 * </p>
 */
final class SourceInfoListener implements ActionListener
{
	private MainController controller;

	/**
	 * Initializes the controller this listener applies to.
	 *
	 * @param controller the controller this listener was attached to.
	 */
	SourceInfoListener(MainController controller)
	{
		this.controller = controller;
	}

	/**
	 * Re-aims the event and routes it to the controller's event handler.
	 *
	 * @param event the button action.
	 */
	@Override
	public final void actionPerformed(ActionEvent event)
	{
		// The controller's handler sees the event as coming from sourceComponent, whatever
		// component fired it.
		event.setSource(controller.sourceComponent);
		controller.actionPerformed(event);
	}
}
