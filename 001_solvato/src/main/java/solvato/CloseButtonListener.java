/*
 * Action listener that closes the CloseDialogPanel it was built with each time its button fires.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseButtonListener implements ActionListener
{
	private CloseDialogPanel d;
	
	CloseButtonListener(CloseDialogPanel dialog)
	{
		d=dialog;
	}
	@Override
	public void actionPerformed(ActionEvent e)
	{
		d.close();
	}
	
}
