/*
 * Reports a toggle's state to the service as a sampler button change. The toggle's name must parse
 * as an integer, and the flag is true only for STATE_ON.
 */
package solvato;

final class ToggleStateListener implements ButtonListener {

	private ToggleProperty toggle;

	private RemoteControlService2 controller;

    ToggleStateListener(RemoteControlService2 controller, ToggleProperty toggle) {
	    this.controller = controller;
	    this.toggle = toggle;
    }

    @Override
	public final void onStateChanged(Control control, ButtonState buttonState) {
		controller.sendSamplerButtonChanged(Integer.parseInt(toggle.getName()), buttonState.equals(ButtonState.STATE_ON));
	}
}
