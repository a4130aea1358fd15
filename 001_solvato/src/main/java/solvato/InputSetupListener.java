package solvato;

import com.solvato.widgets.master.inputs.InputsPreferencesDialog;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the devices setup of an input above its button in the mixer. Once the user applies new
 * devices, the input's mode (main or monitor) is put in force again, so it is heard on them.
 */
final class InputSetupListener implements ActionListener, Runnable {
	private MixerPanel mixerPanel;
	private int slot;
	private InputsPreferencesDialog dialog;

	/**
	 * @param slot the input's slot (input 1 is slot 4)
	 */
	InputSetupListener(MixerPanel mixerPanel, int slot) {
		this.mixerPanel = mixerPanel;
		this.slot = slot;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		if (this.dialog == null) {
			this.dialog = new InputsPreferencesDialog(this.slot - MixerPanel.FIRST_INPUT + 1, null, this);
		}
		Point anchor = ((Component) event.getSource()).getLocationOnScreen();
		this.dialog.showIt(true, anchor);
	}

	@Override
	public final void run() {
		Integer mode = MixerPanel.modeSelections.get(this.slot);
		MixerPanel.applyMode(this.mixerPanel, this.slot, mode == null ? 0 : mode);
	}
}
