/*
 * Forwards state changes of one sample button to SamplePlayerController.sendNote for a fixed slot
 * on bank 0, with a record value of 3 when the button turns on and 1 for any other state.
 */
package solvato;

final class SampleButtonListener implements ButtonListener {

    private int slot;
    private SamplePlayerController controller;

    SampleButtonListener(SamplePlayerController controller, int slot) {
        this.controller = controller;
        this.slot = slot;
    }

    @Override
    public final void onStateChanged(final Control myButton, final ButtonState buttonState) {
        controller.sendNote(slot, 0, (buttonState.equals(ButtonState.STATE_ON) ? 3 : 1));
    }
}
