package solvato;

/**
 * A button whose on/off state others can watch: controller LEDs, the remote control.
 */
public interface Control extends RegistryEntry {

	/**
	 * @return the id that names the control in MIDI maps and the remote control protocol
	 */
	String getId();

	ButtonState getObservableButtonState();

	void addObservableButtonListener(ButtonListener listener);
}
