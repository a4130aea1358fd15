/*
 * A button listener with an empty handler, so every state change passed to it is ignored.
 */
package solvato;

final class NoOpStateListener implements ButtonListener {

	private RemoteControlService2 controller;

    NoOpStateListener(RemoteControlService2 controller) {
    }

    @Override
	public final void onStateChanged(Control control, ButtonState buttonState) {
	}
}
