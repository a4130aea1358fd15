/*
 * Action that takes a deck number, looks the deck up through DeckController's static getDeck and
 * marks that deck's select button as selected.
 */
package solvato;

import com.solvato.midi.midi_learn.actions.SimpleAction;

final class DeckSelectAction extends SimpleAction {

    private DeckController manager;

    DeckSelectAction(DeckController actionManager, String actionId) {
        super(actionId);
        this.manager = actionManager;
    }

    @Override
    public final void actionPerformed(int deck) {
        DeckController.getDeck(deck).getSelectButton().setSelected(true);
    }
}
