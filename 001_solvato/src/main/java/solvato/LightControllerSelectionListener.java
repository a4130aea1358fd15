/*
 * Replaces the lighting page's details panel whenever the combo box fires an action, using the
 * combo's current selection, which may be null.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LightControllerSelectionListener implements ActionListener
{
	private LightControllerPanel panel;

	LightControllerSelectionListener(LightControllerPanel panel)
	{
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent e)
	{
		panel.showControllerDetails((LightController) panel.lightComboBox.getSelectedItem());
	}
}
