/*
 * Sends the slider model's current value to the service as the crossfader setting each time the
 * slider reports a change; the event itself is not inspected.
 */
package solvato;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class SliderChangeListener implements ChangeListener {

    private Slider model;
    private RemoteControlService2 controller;
    
    SliderChangeListener(RemoteControlService2 controller, Slider model) {
        this.controller = controller;
        this.model = model;
    }
    
    @Override
    public final void stateChanged(ChangeEvent e) {
        controller.sendCrossfader(model.getValue());
    }
}
