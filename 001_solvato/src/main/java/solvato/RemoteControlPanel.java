package solvato;

import com.solvato.preferences.SystemPreferences;

import javax.swing.JPanel;
import javax.swing.JPasswordField;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;

/**
 * Component for configuring the remote control facility.
 * 
 */
public final class RemoteControlPanel extends JPanel {
	private final PathField nameField;
	private JPasswordField passwordField;
	/**
	 * Checkbox to mark if remote control is enabled.
	 */
	SourceComponent		enableBox;

	/**
	 * Create and layout the panel.
	 */
	public RemoteControlPanel() {

		super();

		// Make transparent.
		this.setOpaque(false);

		// Create the enable checkbox.
		this.enableBox = new SourceComponent("Enable");
		Translator.getInstance().translateButton(this.enableBox, "setup/extras/remoteControl/jbutton[@id='enable']");
		// The listener is registered before loadSettings runs. A stored enabled state therefore
		// fires it during construction, which saves the settings and starts the service.
		this.enableBox.addItemListener(new RemoteControlToggleListener(this));
		
		// Create basic text fields.
		HeadlineLabel nameLabel = new HeadlineLabel("Name");
		Translator.getInstance().translateLabel(nameLabel, "setup/extras/remoteControl/jlabel[@id='name']");
		HeadlineLabel passwordLabel = new HeadlineLabel("Password");
		Translator.getInstance().translateLabel(passwordLabel, "setup/extras/remoteControl/jlabel[@id='password']");
		this.nameField    = new PathField();
		this.passwordField = new JPasswordField();

		// Wrap input components into a panel.
		JXPanel remoteControlPanel = new JXPanel(new MigLayout("ins 0,flowy,fill", "[fill,grow]", "[]"));
		remoteControlPanel.setOpaque(false);
		remoteControlPanel.setBorder(BorderFactory2.createTitledBorder(Translator.getInstance().getText("setup/extras/remoteControl/jbutton[@id='remoteControl']/text"), remoteControlPanel));
		remoteControlPanel.add(nameLabel, "grow");
		remoteControlPanel.add(this.nameField,  "grow,gapbottom 10");
		remoteControlPanel.add(passwordLabel, "grow");
		remoteControlPanel.add(this.passwordField, "grow,gapbottom 10");
		remoteControlPanel.add(this.enableBox,  "grow");

		// Assemble everything.
        this.setLayout(new MigLayout("ins 0", "push[300::,fill]push", "[]"));
        this.add(remoteControlPanel, "center");

		// Load current config.
		this.loadSettings();
	}
	
	/**
	 * Read the current options and configure the GUI elements.
	 */
	public final void loadSettings() {
		this.nameField.setText(SystemPreferences.getInstance().getRemoteControlName());
		this.passwordField.setText(SystemPreferences.getInstance().getRemoteControlPassword());
		// This is set last because selecting the box fires the toggle listener, which saves all
		// three fields. Name and password must already hold the stored values.
		this.enableBox.setSelected(SystemPreferences.getInstance().isRemoteControlEnabled());
	}
	
	/**
	 * Store the current settings.
	 */
	public final void saveSettings() {
		SystemPreferences.getInstance().setRemoteControlEnabled(this.enableBox.isSelected());
		SystemPreferences.getInstance().setRemoteControlPassword(String.valueOf(this.passwordField.getPassword()));
		SystemPreferences.getInstance().setRemoteControlName(this.nameField.getText());
	}
	
}
