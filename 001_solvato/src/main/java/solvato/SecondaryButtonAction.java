/*
 * Action that ignores the deck number it receives and clicks the previous button of the
 * PreviewPlayer singleton.
 */
package solvato;

import com.solvato.midi.midi_learn.actions.SimpleAction;

final class SecondaryButtonAction extends SimpleAction {

    private DeckController manager;

    SecondaryButtonAction(DeckController actionManager, String actionId) {
        super(actionId);

    }

    @Override
    public final void actionPerformed(int deck) {
        PreviewPlayer.getInstance().getPrevButton().doClick();
    }
}
