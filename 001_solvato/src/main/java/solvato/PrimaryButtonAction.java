/*
 * Action that ignores the deck number it receives and clicks the next button of the PreviewPlayer
 * singleton.
 */
package solvato;

import com.solvato.midi.midi_learn.actions.SimpleAction;

final class PrimaryButtonAction extends SimpleAction {

    private DeckController manager;

    PrimaryButtonAction(DeckController actionManager, String actionId) {
        super(actionId);

    }

    @Override
    public final void actionPerformed(int deck) {
       PreviewPlayer.getInstance().getNextButton().doClick();
    }
}
