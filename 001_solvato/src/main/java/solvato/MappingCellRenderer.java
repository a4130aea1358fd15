package solvato;

import java.awt.Component;
import java.awt.Font;

import javax.sound.midi.MidiDevice;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Shows a built-in mapping by its name; a mapping bound to a connected device is shown in bold,
 * with the device's name.
 */
final class MappingCellRenderer extends DefaultListCellRenderer {

	@Override
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected, boolean focused) {
		super.getListCellRendererComponent(list, value, index, selected, focused);
		if (value instanceof MidiMapping) {
			MidiDevice device = ((MidiMapping) value).getDevice().getMidiDevice();
			if (device != null) {
				setText(value + " (" + MidiController.getInstance().getDeviceName(device) + ")");
				setFont(getFont().deriveFont(Font.BOLD));
			}
		}
		return this;
	}
}
