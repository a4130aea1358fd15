/*
 * Installs the Quaqua look and feel limited to its color chooser and sheet UIs, then shows an
 * 800x600 window and a non-cancelable wait dialog driven by a WaitWorker. If the look and feel
 * cannot be set, the stack trace is printed and the window still opens with the default look.
 */
package solvato;

import ch.randelshofer.quaqua.QuaquaManager;

import java.util.HashSet;
import java.util.Set;

import javax.swing.JFrame;
import javax.swing.UIManager;

public final class LookAndFeelLauncher
{
	private static void startApp()
	{
		try
		{
			final Set<String> includes = new HashSet<String>();
			includes.add("ColorChooser");
			includes.add("Sheet");
			QuaquaManager.setIncludedUIs(includes);
			
			UIManager.setLookAndFeel(
					"ch.randelshofer.quaqua.QuaquaLookAndFeel"
					);
			
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		AppWindow frm = new AppWindow("Test");
		frm.setSize(800,600);
		frm.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frm.setLocationRelativeTo(null);

		frm.setVisible(true);
		
		
		WaitDialog d = DialogFactory.createWaitDialog(null
				,"Waiting","Please wait...",true);
		d.setCancelable(false);

		
		// this code will be executed in the background
		final WaitWorker w = new WaitWorker(d);
		
		d.setWorker(w);
		d.showDialog();
	}
	
}
