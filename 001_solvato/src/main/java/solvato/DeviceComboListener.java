package solvato;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Shows the chosen controller's information and settings, or the manual choice.
 */
final class DeviceComboListener implements ItemListener {

	private final MidiOptionsPanel panel;

	DeviceComboListener(MidiOptionsPanel panel) {
		this.panel = panel;
	}

	@Override
	public void itemStateChanged(ItemEvent event) {
		// Only the newly chosen mapping counts; the manual choice shows the manual section.
		if (event.getStateChange() == ItemEvent.SELECTED) {
			MidiMapping mapping = (MidiMapping) event.getItem();
			panel.setManualVisible(mapping.isManual());
			if (!mapping.isManual()) {
				panel.showDeviceInfo(mapping);
			}
		}
	}
}
