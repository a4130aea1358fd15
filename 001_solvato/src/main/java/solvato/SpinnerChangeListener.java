/*
 * Forwards the value model's current value to the service as the sampler volume whenever the
 * spinner reports a change; the event's contents are not read.
 */
package solvato;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class SpinnerChangeListener implements ChangeListener {

    private ValueModel model;
    private RemoteControlService2 controller;
    
    SpinnerChangeListener(RemoteControlService2 controller, ValueModel model) {
        this.controller = controller;
        this.model = model;
    }
    
    @Override
    public final void stateChanged(ChangeEvent e) {
        controller.sendSamplerVolume(model.getValue());
    }
}
