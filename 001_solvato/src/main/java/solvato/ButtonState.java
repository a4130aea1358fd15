package solvato;

/**
 * The on/off state a button reports to its ButtonListeners, e.g. to light a controller's LED.
 */
public enum ButtonState {
	STATE_ON("on"), STATE_OFF("off");

	private final String value;

	private ButtonState(String value) {
		this.value = value;
	}

	/**
	 * @return the state as the remote control protocol writes it: "on" or "off"
	 */
	public String getValue() {
		return this.value;
	}
}
