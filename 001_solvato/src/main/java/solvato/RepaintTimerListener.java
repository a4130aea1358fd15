/*
 * Connects a Swing timer to an ImagePanel, so that each timer tick schedules one more repaint of
 * the panel.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// call repaint on the ImagePanel p
final class RepaintTimerListener implements ActionListener
{
	private ImagePanel p;
	private ImageDemoFrame f;
	
	RepaintTimerListener(ImageDemoFrame f2,ImagePanel p2)
	{
		p=p2;
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		p.repaint();
	}
}
