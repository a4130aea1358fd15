/*
 * A button listener whose handler does nothing, so every state change it receives is dropped.
 */
package solvato;

final class NoOpEventListener implements ButtonListener {

	private RemoteControlService2 controller;

    NoOpEventListener(RemoteControlService2 controller) {
    }

    @Override
	public final void onStateChanged(Control control, ButtonState buttonState) {
    }
}
