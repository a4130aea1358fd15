/*
 * A timer task that asks the remote-control service to send the player times each time the timer
 * runs it.
 */
package solvato;

import java.util.TimerTask;

final class ControllerTask extends TimerTask {

    private RemoteControlService2 controller;

    ControllerTask(RemoteControlService2 controller) {
	super();
	this.controller = controller;
    }

    @Override
    public final void run() {
	controller.sendPlayerTimes();
    }
}
