/*
 * About dialog showing the program name, version and website, then either an activate button for a
 * demo or the registered name and number of licences, plus a purchase button. create makes a fresh
 * window on each call, while getInstance keeps one shared window for all later calls.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.Frame;
import java.util.Properties;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

/**
 * The about window: the program, its version and its licence, with the ways to activate and to
 * purchase one.
 */
public final class InfoWindow extends JDialog {

	private static InfoWindow instance;

	public static InfoWindow create(Frame owner) {
		return new InfoWindow(owner);
	}

	/**
	 * @param owner used only when the shared window is made
	 */
	public static synchronized InfoWindow getInstance(Frame owner) {
		if (instance == null) {
			instance = create(owner);
		}
		return instance;
	}

	private InfoWindow(Frame owner) {
		// Modal, so setVisible blocks the caller until the window closes.
		super(owner, "About", true);
		JPanel panel = new JPanel(new MigLayout("flowy, ins 20", "[grow,fill]"));
		panel.add(new HeadlineLabel(Features.getAppName()));
		panel.add(new JLabel("Version " + SystemPreferences.getInstance().getAppVersion()));
		panel.add(new JLabel(SystemPreferences.getInstance().getAppWebsite()));
		// Demo copies get the activate button instead of the licence lines.
		if (ActivationManager.getInstance().isDemo()) {
			panel.add(new JLabel("Not activated: this is a demo."));
			TextButton activateButton = new TextButton("Activate");
			activateButton.addActionListener(new OpenActivationListener());
			panel.add(activateButton, "growx 0, right");
		} else {
			Properties licence = Features.getLicenseProperties();
			RegistrationKeyResolver keys = RegistrationKeyResolver.getInstance();
			// Each licence value is looked up under the key the resolver gives for its field.
			panel.add(new JLabel("Registered to " + licence.getProperty(keys.resolve(RegistrationField.REGNAME.encodedKey))));
			panel.add(new JLabel("Licences: " + licence.getProperty(keys.resolve(RegistrationField.QUANTITY.encodedKey))));
		}
		// Purchase is offered in both cases, activated or not.
		TextButton purchaseButton = new TextButton("Purchase");
		purchaseButton.addActionListener(new PurchaseButtonListener(null));
		panel.add(purchaseButton, "growx 0, right");
		setContentPane(panel);
		pack();
		setLocationRelativeTo(owner);
	}
}
