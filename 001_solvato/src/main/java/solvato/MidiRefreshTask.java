package solvato;

/**
 * Looks for the connected controllers again and shows the stored choice.
 */
final class MidiRefreshTask implements Runnable {

	private final MidiOptionsPanel panel;

	MidiRefreshTask(MidiOptionsPanel panel) {
		this.panel = panel;
	}

	@Override
	public void run() {
		panel.buildDevicePanel();
		panel.populateDeviceComboUsb();
		panel.loadSelection();
	}
}
