package solvato;

import com.solvato.preferences.SystemPreferences;

import javax.swing.JLabel;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;

/**
 * The settings of one light controller: the MIDI channel its lights listen on.
 */
public final class ControllerDetailsPanel extends JXPanel {
	private final LightController controller;
	private final PresetComboBox channelComboBox;

	ControllerDetailsPanel(LightController controller) {
		super(new MigLayout("insets 0", "[][grow]", "[]"));
		setOpaque(false);
		this.controller = controller;

		Integer[] channels = new Integer[16];
		for (int i = 0; i < channels.length; i++) {
			channels[i] = Integer.valueOf(i + 1);
		}
		channelComboBox = new PresetComboBox(channels);
		add(new JLabel(Translator.getInstance().getText("setup/lightcontroller/jlabel[@id='channel']/text")));
		add(channelComboBox);
	}

	/** Reads the controller's settings from the system preferences. */
	public void load() {
		channelComboBox.setSelectedItem(Integer.valueOf(SystemPreferences.getInstance().getLightControllerChannel(controller.getName())));
	}

	/** Writes the controller's settings to the system preferences. */
	public void save() {
		SystemPreferences.getInstance().setLightControllerChannel(controller.getName(), ((Integer) channelComboBox.getSelectedItem()).intValue());
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		channelComboBox.setEnabled(enabled);
	}
}
