/*
 * On click, tells the demo panel's glass pane to fade out, passing 2500 to fadeOut.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FadeOutButtonListener implements ActionListener
{
	private SkinDemoPanel o;
	
	FadeOutButtonListener(SkinDemoPanel p)
	{
		o=p;
	}
	@Override
	public void actionPerformed(ActionEvent ae)
	{
		o.glassPane.fadeOut(2500);
	}
	
}
