/*
 * Applies the preset chosen in the panel's box to its sliders. The extra entry for the current
 * settings is a plain string, not an AGCSetting, so choosing it changes nothing.
 */
package solvato;

import com.solvato.widgets.master.agc.AGCSetting;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PresetSelectListener implements ActionListener {
	PresetSelectListener(AgcPanel panel) {
		this.owner = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
      if (owner.presetBox.getSelectedItem() instanceof AGCSetting) {
			var setting = (AGCSetting) owner.presetBox.getSelectedItem();
			owner.applySettings(setting);
		}
	}

	private AgcPanel owner;
}
