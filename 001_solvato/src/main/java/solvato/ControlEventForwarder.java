/*
 * Adapts button state changes for the remote-control service by passing each control and its new
 * state straight to sendButtonStateChanged.
 */
package solvato;

final class ControlEventForwarder implements ButtonListener {

	private RemoteControlService2 controller;

    ControlEventForwarder(RemoteControlService2 controller) {
	    this.controller = controller;
    }

    @Override
	public final void onStateChanged(Control control, ButtonState buttonState) {
		controller.sendButtonStateChanged(control, buttonState);
	}
}
