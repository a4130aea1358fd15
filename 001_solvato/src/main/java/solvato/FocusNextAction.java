package solvato;

import com.solvato.midi.midi_learn.actions.SimpleAction;

import java.awt.Component;

/**
 * Veranlasst die Übertragung des Fokus auf die Komponente, die als nächste in der
 * Tastatur-Fokus-Traversierungsreihenfolge kommt, relativ zur Komponente, die
 * derzeit den Fokus besitzt.
 *
 */
final class FocusNextAction extends SimpleAction {

    private DeckController mixer = null;

    /** Konstruiert ein FocusNextAction-Object. */
    FocusNextAction(DeckController m, String label) {
        super(label);
        mixer = m;
    }

    /** Zum nächsten Objekt springen. */
    @Override
    public final void actionPerformed(int fromValue) {
        Component comp;
        // With no focused component nothing moves.
        if ((comp = FocusManager.getInstance().getFocusedComponent()) != null) {
            comp.transferFocus();
        }
        // Runs in both cases, after any transfer request, so the focus display is updated even
        // when nothing had focus.
        DeckController.refreshFocus(mixer);
    }

}
