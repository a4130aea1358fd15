package solvato;

import com.solvato.midi.midi_learn.actions.SimpleAction;

import javax.swing.Timer;

/**
 * Action zum Stoppen des sekundären Timers.
 */
final class StopSecondaryTimerAction extends SimpleAction {

    private DeckController mixer = null;

    /**
     * Konstruiert ein StopSecondaryTimerAction-Object.
     */
    StopSecondaryTimerAction(DeckController m, String label) {
        super(label);
        mixer = m;
    }

    /** Stoppt den Timer; legt ihn vorher an, falls noch keiner existiert. */
    @Override
    public final void actionPerformed(int fromValue) {
        // A stop also creates the secondary timer for this fromValue, so the map holds an entry
        // afterwards.
        if (!mixer.secondaryTimers.containsKey(fromValue)) {
            mixer.secondaryTimers.put(fromValue, DeckController.createSecondaryTimer(mixer));
        }
        // An idle timer is left alone, so stopping a newly created one changes nothing.
        if (((Timer) mixer.secondaryTimers.get(fromValue)).isRunning()) {
            ((Timer) mixer.secondaryTimers.get(fromValue)).stop();
        }
    }

}
