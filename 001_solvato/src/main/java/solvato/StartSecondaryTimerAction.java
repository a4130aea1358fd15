/*
 * A MIDI action that starts the secondary timer for the control value it is given.
 */
package solvato;

import com.solvato.midi.midi_learn.actions.SimpleAction;

import javax.swing.Timer;

/*
 * Startet den sekundären Timer.
 *
 */
final class StartSecondaryTimerAction extends SimpleAction {

    private DeckController mixer = null;

    /** Konstruiert ein StartSecondaryTimerAction-Object. */
    StartSecondaryTimerAction(DeckController m, String label) {
        super(label);
        mixer = m;
    }

    /** Startet den Timer (Action ausführen). */
    @Override
    public final void actionPerformed(int fromValue) {
        // One timer is created lazily for each fromValue and kept in the mixer's map.
        if (!mixer.secondaryTimers.containsKey(fromValue)) {
            mixer.secondaryTimers.put(fromValue, DeckController.createSecondaryTimer(mixer));
        }
        // A timer that is already running is left untouched.
        if (!((Timer) mixer.secondaryTimers.get(fromValue)).isRunning()) {
            ((Timer) mixer.secondaryTimers.get(fromValue)).start();
        }
    }

}
