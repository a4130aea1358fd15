/*
 * Hides the given panel while the toggle is selected and shows it again when the toggle is
 * deselected. The selection is read at click time, after the toggle has already flipped its state.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.JToggleButton;

final class TogglePanelListener implements ActionListener
{
	private JPanel panel;
	private JToggleButton toggle;
	private TogglePanelDemo demo;
	
	TogglePanelListener(TogglePanelDemo d,JPanel p,JToggleButton t)
	{
		this.panel=p;
		this.toggle =t;
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		panel.setVisible(!toggle.isSelected());
	}
	
}
