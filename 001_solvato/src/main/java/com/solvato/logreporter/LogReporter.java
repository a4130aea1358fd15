/*
 * Starts a standalone log-reporting window. main initializes the application context and the look
 * and feel, then the constructor creates the window, fills this panel through buildContent and
 * shows it. The reporter panel fills the window, and its default button becomes the window's
 * default button.
 */
package com.solvato.logreporter;

import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.WindowConstants;

import net.miginfocom.swing.MigLayout;

import solvato.BorderFactory2;
import solvato.LogReporterPanel;
import solvato.OperatingSystem;
import solvato.AppContext;
import solvato.AppWindow;

public class LogReporter extends JPanel
{

	private AppWindow window = null;

	public LogReporter()
	{
		window = new AppWindow("LogReporter");
		
		// pack below resizes the window to its preferred size, so this size is replaced.
		window.setSize(800, 600);
		window.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		// buildContent reads window, so the window must be assigned first.
		buildContent();
		window.add(this);
		window.pack();
		window.setLocationRelativeTo(null);
		window.setVisible(true);
	}
	
	private void buildContent() {
		window.getRootPane().putClientProperty("apple.awt.brushMetalLook", true);

		if(OperatingSystem.isMac()) {
		setBorder(BorderFactory2.createTitledBorder("", this));
		}
		
		final LogReporterPanel reporterPanel = new LogReporterPanel();
		reporterPanel.setOpaque(false);
		this.setLayout(new MigLayout("insets 0", "[fill,grow]","[fill,grow]"));
		// The constraints set a preferred height of 300 and width of 450, which pack uses, while
		// the panel still grows with the window.
		this.add(reporterPanel, "grow, h :300:, w :450:");
		window.getRootPane().setDefaultButton(reporterPanel.getDefaultButton());

	}

	private static void quit()
	{
		System.exit(0);
	}

	public static void main(final String args[])
	{
		AppContext.getInstance().initialize();
		
	      try
	      {
	    	  if(OperatingSystem.isMac()) {
	    		  // The Aqua titled-border variant is put in UIManager before the system look and
	    		  // feel is installed.
	    		  UIManager.put("TitledBorder.border", UIManager.getBorder("TitledBorder.aquaVariant"));
	    	  }

	    	  UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
	      }
	      catch (final Exception e)
	      {
	         // A failure is only printed, and the window still opens with the current look and
	         // feel.
	         e.printStackTrace();
	      }
	
		new LogReporter();
	}
	
	
}
