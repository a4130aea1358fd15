package solvato;

import com.solvato.midi.midi_learn.actions.SimpleAction;

import javax.swing.Timer;

/**
 *
 * Action zum Starten des Timers.
 *
 */
final class StartTimerAction extends SimpleAction {

    private DeckController mixer = null;

    /**
     * Konstruiert ein StartTimerAction-Object.
     *
     * @param m DeckController
     * @param label String
     */
    StartTimerAction(DeckController m, String label) {
        super(label);
        mixer = m;
    }

    /**
     * Startet den Timer (Action ausführen).
     *
     */
    @Override
    public final void actionPerformed(int fromValue) {
        // One timer per fromValue, created on first use and reused by later triggers.
        if (!mixer.timers.containsKey(fromValue)) {
            mixer.timers.put(fromValue, DeckController.createTimer(mixer));
        }
        // The isRunning check turns a repeated start into a no-op while the timer runs.
        if (!((Timer) mixer.timers.get(fromValue)).isRunning()) {
            ((Timer) mixer.timers.get(fromValue)).start();
        }
    }

}
