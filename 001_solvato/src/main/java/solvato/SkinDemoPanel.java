/*
 * Demo panel that creates its own 800x600 window and fills itself with a Fade button, a FadeOut
 * button and 400 numbered buttons. It then wraps itself in a JXLayer whose glass pane is a
 * FadeGlassPane. The button listeners reach that glass pane through the package-visible glassPane
 * field, so their fades cover the whole grid of buttons.
 */
package solvato;

import java.awt.Color;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.jxlayer.JXLayer;
import org.jdesktop.swingx.JXPanel;

public final class SkinDemoPanel extends JXPanel
{
	private AppWindow frame= new AppWindow("Test");
	private JXLayer layer;
	FadeGlassPane glassPane;
	
	public SkinDemoPanel()
	{
		frame.setSize(800,600);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		
		setLayout(new MigLayout("gap 1", "[]", "[]"));
		
		JButton startTaskButton = new JButton("Fade");
		startTaskButton.addActionListener(new FadeButtonListener(this));
		add(startTaskButton,"grow");
		
		JButton fadeOut = new JButton("FadeOut");
		fadeOut.addActionListener(new FadeOutButtonListener(this));
		add(fadeOut,"grow");
		
		for (int x = 0; x <400; x++)
		{
			String end="";
			// The first row holds Fade, FadeOut and Button 1; each later row holds 17 buttons
			// (Button 2 to 18, and so on), and the last row holds 8.
			if (x%17==0)
			{
				end="wrap";
			}
			add(new NumberedButton(this, "Button "+(x+1)),end);
		}
		
		// The frame receives the layer rather than the panel, so the buttons and the fading glass
		// pane are shown together.
		this.layer = new JXLayer(this);
		glassPane = new FadeGlassPane(layer);
		layer.setGlassPane(glassPane);
		
		frame.add(layer);
		frame.setLocationRelativeTo(null);

		frame.setVisible(true);
	}
	
	private void loadSkin()
	{
		// Same steps as the Fade button's listener: start the fade-in with a SkinLoadTask, then
		// make the panel opaque blue.
		final SkinLoadTask p = new SkinLoadTask(this);
		glassPane.fadeIn(300, "Loading Skin...", p);
		
		setBackground(Color.blue);
		setOpaque(true);
	}
	
	private void fadeOut()
	{
		glassPane.fadeOut(2500);
	}

	private static void launch()
	{
		// Schedule a job for the event-dispatching thread:
		// creating and showing this application's GUI.
		SwingUtilities.invokeLater(new SkinDemoLauncher());
	}
}
