package solvato;

import com.solvato.midi.midi_learn.actions.SimpleAction;

/**
 *
 * Löst flush im DeckController aus.
 *
 */
final class FlushAction extends SimpleAction {

    private DeckController mixer = null;

    FlushAction(DeckController m, String label) {
        super(label);
        mixer = m;
    }

    /** Flush im DeckController herbeiführen. */
    @Override
    public final void actionPerformed(int fromValue) {
        // fromValue is ignored; every trigger flushes the DeckController passed at construction.
        DeckController.flush(mixer);
    }

}
