/*
 * Button listener that sets the MainWindow2 busy with a Loading... message overlay.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TestButtonListener implements ActionListener
{
	private MainWindow2 mw;
	TestButtonListener(MainWindow2 m)
	{
		mw=m;
	}
	
		@Override
		public void actionPerformed(ActionEvent e)
		{
			mw.startLoading();
		}
}
