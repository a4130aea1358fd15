/*
 * On click, starts the glass-pane fade-in on the demo panel with a loading message and a
 * SkinLoadTask, then makes that panel opaque blue.
 */
package solvato;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FadeButtonListener implements ActionListener
{
	private SkinDemoPanel o;
	
	FadeButtonListener(SkinDemoPanel p)
	{
		o=p;
	}
	@Override
	public void actionPerformed(ActionEvent ae)
	{
		final SkinLoadTask p = new SkinLoadTask(o);
		o.glassPane.fadeIn(300, "Loading Skin...", p);
		
		o.setBackground(Color.blue);
		o.setOpaque(true);
	}
	
}
