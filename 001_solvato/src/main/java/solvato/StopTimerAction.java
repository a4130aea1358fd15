package solvato;

import com.solvato.midi.midi_learn.actions.SimpleAction;

import javax.swing.Timer;

/**
 * Action zum Stoppen des Timers.
 *
 */
final class StopTimerAction extends SimpleAction {

    private DeckController mixer = null;

    /**
     * Konstruiert ein StopTimerAction-Object.
     *
     * @param m DeckController
     * @param label String
     */
    StopTimerAction(DeckController m, String label) {
        super(label);
        mixer = m;
    }

    /**
     * Stoppt den Timer; legt ihn vorher an, falls noch keiner existiert.
     *
     */
    @Override
    public final void actionPerformed(int fromValue) {
        // A stop also creates the timer for this fromValue, so the map holds an entry after either
        // action.
        if (!mixer.timers.containsKey(fromValue)) {
            mixer.timers.put(fromValue, DeckController.createTimer(mixer));
        }
        // An idle timer is left alone, so stopping a newly created timer changes nothing.
        if (((Timer) mixer.timers.get(fromValue)).isRunning()) {
            ((Timer) mixer.timers.get(fromValue)).stop();
        }
    }

}
