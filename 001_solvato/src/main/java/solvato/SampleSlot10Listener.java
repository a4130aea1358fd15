/*
 * Handles MIDI strokes for sample slot 10. When a stroke's data2 equals the controller's
 * currentData, it fires the registered slot-10 ON action. Any other value fires the OFF action,
 * with null as the argument in both cases.
 */
package solvato;

import com.solvato.midi.MidiStroke;

final class SampleSlot10Listener extends MidiListener {

    private SamplePlayerController controller;

    SampleSlot10Listener(SamplePlayerController controller) {
        this.controller = controller;
    }

    @Override
    public final void onMidiStroke(MidiStroke stroke, int channel) {
        ActionManager.getInstance().getActions().get(
                ((stroke.getData2() == controller.currentData) ? ActionLookup.ACTION_SAMPLEPLAYER_SLOT10_ON.id : ActionLookup.ACTION_SAMPLEPLAYER_SLOT10_OFF.id)
        ).actionPerformed(null);
    }
}
