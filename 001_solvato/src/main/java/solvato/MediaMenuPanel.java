/*
 * Builds a test window that holds a row of media buttons. Constructing the panel sizes an 800 by
 * 600 frame, puts this panel in it, fills a button panel with three media choices and a plain
 * pictures button, and shows the frame centered on screen. launch first picks a look and feel,
 * then constructs the panel. On Mac the look and feel is Quaqua with a chosen set of component
 * UIs; elsewhere it is the system look and feel. On non-Mac systems launch also sets a button
 * font. buildPanel and setupLookAndFeel repeat the layout steps and the look-and-feel steps on
 * their own.
 */
package solvato;

import ch.randelshofer.quaqua.QuaquaManager;

import java.util.HashSet;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.plaf.FontUIResource;

import net.miginfocom.swing.MigLayout;

public final class MediaMenuPanel extends JPanel {

	/**
	 * Created during field initialization, before the constructor body runs, so each panel gets
	 * its own window titled "Test".
	 */
	private AppWindow frame = new AppWindow("Test");
	
	public MediaMenuPanel() {
		super();

		frame.setSize(800, 600);
		// EXIT_ON_CLOSE makes closing this window end the whole JVM, not only dispose of the
		// frame.
		frame.setDefaultCloseOperation(
			javax.swing.WindowConstants.EXIT_ON_CLOSE);

		frame.add(this);
        MediaMenuPanel menuPanel = this;
        ButtonPanel buttonPanel = new ButtonPanel();
        MediaChoice musicButton = new MediaChoice("music", "Music");
		MediaChoice videosButton = new MediaChoice("videos", "Videos");
		MediaChoice podcastsButton = new MediaChoice("podcasts", "Podcasts");
		JButton picturesButton = new JButton("Pictures");

		buttonPanel.add(musicButton);
		buttonPanel.add(videosButton);
		buttonPanel.add(podcastsButton);
		buttonPanel.add(picturesButton);
        
        // "ins 0" removes the panel insets, "[grow]" gives one column that widens with the panel,
        // and "10![]" puts a fixed gap of 10 before the single row.
        menuPanel.setLayout(new MigLayout("ins 0","[grow]", "10![]"));
        // "grow" lets the button panel fill its cell instead of keeping its preferred size.
        menuPanel.add(buttonPanel, "grow");
        
        // A null reference component centers the frame on the screen.
        frame.setLocationRelativeTo(null);
        // Shown last, after every component is added, so the window opens with its full layout.
        frame.setVisible(true);
	}
	
	private void buildPanel() {
        ButtonPanel buttonPanel = new ButtonPanel();
        MediaChoice musicButton = new MediaChoice("music", "Music");
		MediaChoice videosButton = new MediaChoice("videos", "Videos");
		MediaChoice podcastsButton = new MediaChoice("podcasts", "Podcasts");
		JButton picturesButton = new JButton("Pictures");

		buttonPanel.add(musicButton);
		buttonPanel.add(videosButton);
		buttonPanel.add(podcastsButton);
		buttonPanel.add(picturesButton);
        
        this.setLayout(new MigLayout("ins 0","[grow]", "10![]"));
        this.add(buttonPanel, "grow");
        
	}
	
	private static void launch() {
		UIManager.getLookAndFeel();
		try {

			if (OperatingSystem.isMac() == true) {
				// Names the component UIs Quaqua is asked to supply through setIncludedUIs below.
				Set selectedUis = new HashSet();
				selectedUis.add("ColorChooser");
				selectedUis.add("FileChooser");
				selectedUis.add("Browser");
				selectedUis.add("SplitPane");
				selectedUis.add("ComboBox");
				selectedUis.add("Button");
				selectedUis.add("PopupMenu");
				selectedUis.add("RootPane");
				selectedUis.add("Sheet");

				Set motAssistMacUis = new HashSet();
				motAssistMacUis.add("Table");
				motAssistMacUis.add("TableHeader");
				motAssistMacUis.add("RootPane");

				QuaquaManager.setIncludedUIs(selectedUis);
				
				// These Quaqua properties are set before the look and feel is installed further
				// down, so they are already in place when it loads.
				System.setProperty("Quaqua.tabLayoutPolicy", "auto");
				System.setProperty("Quaqua.TabbedPane.contentBorderPainted",
						"false");
				System.setProperty("Quaqua.TabbedPane.shortenTabs", "false");

				// Reuses the Aqua variant of the titled border as the default titled border.
				UIManager.put("TitledBorder.border", UIManager
						.getBorder("TitledBorder.aquaVariant"));

				// Quaqua L&F
				UIManager
						.setLookAndFeel("ch.randelshofer.quaqua.QuaquaLookAndFeel");

			} else {
				if (OperatingSystem.isWindows() == true) {
					UIManager
							.setLookAndFeel(UIManager
									.getSystemLookAndFeelClassName());

				} else {
					UIManager
							.setLookAndFeel(UIManager
									.getSystemLookAndFeelClassName());

				}
			}

		} catch (Exception ex) {
			// Any failure while choosing the look and feel is only printed; Swing then keeps the
			// look and feel that was active before.
			ex.printStackTrace();

		}

		// Runs after the look and feel is chosen; it gives non-Mac buttons a plain 13-point Lucida
		// Grande font.
		if (OperatingSystem.isMac() == false) {
			UIManager.put("Button.font",
					new javax.swing.plaf.FontUIResource("Lucida Grande",
							java.awt.Font.PLAIN, 13));
		}

		// Constructing the panel builds and shows the window; the frame keeps the panel, so the
		// local reference is not needed.
		final MediaMenuPanel menuPanel = new MediaMenuPanel();
	}
	
	/**
	 * Performs the same look-and-feel selection and button-font step as launch, without creating
	 * the panel.
	 */
	private static void setupLookAndFeel() {
		UIManager.getLookAndFeel();
		try {

			if (OperatingSystem.isMac() == true) {
				Set selectedUis = new HashSet();
				selectedUis.add("ColorChooser");
				selectedUis.add("FileChooser");
				selectedUis.add("Browser");
				selectedUis.add("SplitPane");
				selectedUis.add("ComboBox");
				selectedUis.add("Button");
				selectedUis.add("PopupMenu");
				selectedUis.add("RootPane");
				selectedUis.add("Sheet");

				Set motAssistMacUis = new HashSet();
				motAssistMacUis.add("Table");
				motAssistMacUis.add("TableHeader");
				motAssistMacUis.add("RootPane");

				QuaquaManager.setIncludedUIs(selectedUis);
				
				System.setProperty("Quaqua.tabLayoutPolicy", "auto");
				System.setProperty("Quaqua.TabbedPane.contentBorderPainted",
						"false");
				System.setProperty("Quaqua.TabbedPane.shortenTabs", "false");

				UIManager.put("TitledBorder.border", UIManager
						.getBorder("TitledBorder.aquaVariant"));

				// Quaqua L&F
				UIManager
						.setLookAndFeel("ch.randelshofer.quaqua.QuaquaLookAndFeel");

			} else {
				if (OperatingSystem.isWindows() == true) {
					UIManager
							.setLookAndFeel(UIManager
									.getSystemLookAndFeelClassName());

				} else {
					UIManager
							.setLookAndFeel(UIManager
									.getSystemLookAndFeelClassName());

				}
			}

		} catch (Exception ex) {
			ex.printStackTrace();

		}

		if (OperatingSystem.isMac() == false) {
			UIManager.put("Button.font",
					new javax.swing.plaf.FontUIResource("Lucida Grande",
							java.awt.Font.PLAIN, 13));
		}

	}

}
