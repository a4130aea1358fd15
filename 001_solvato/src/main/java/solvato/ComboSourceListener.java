package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ComboSourceListener implements ActionListener
{
	private MainController controller;

	ComboSourceListener(MainController controller)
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
		// Same re-aiming as SourceInfoListener, with sourceCombo as the source.
		event.setSource(controller.sourceCombo);
		controller.actionPerformed(event);
	}
}
