package solvato;

import com.solvato.midi.midi_learn.actions.SimpleAction;

import java.awt.Component;

/** Veranlasst die Übertragung des Fokus auf das vorherige Element. */
final class FocusPreviousAction extends SimpleAction {

    private DeckController mixer = null;

    /** Konstruiert ein FocusPreviousAction-Object. */
    FocusPreviousAction(DeckController m, String label) {
        super(label);
        mixer = m;
    }

    /** Zum vorherigen Objekt springen. */
    @Override
    public final void actionPerformed(int fromValue) {
        Component comp;
        // With no focused component nothing moves.
        if ((comp = FocusManager.getInstance().getFocusedComponent()) != null) {
            comp.transferFocusBackward();
        }
        // Runs in both cases, after any transfer request.
        DeckController.refreshFocus(mixer);
    }

}
