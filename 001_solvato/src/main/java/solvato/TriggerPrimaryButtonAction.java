package solvato;

import com.solvato.midi.midi_learn.actions.SimpleAction;

/** Trigger Primary ButtonAction im DeckController. */
final class TriggerPrimaryButtonAction extends SimpleAction {

    private DeckController mixer = null;

    /** Konstruiert ein TriggerPrimaryButtonAction-Object. */
    TriggerPrimaryButtonAction(DeckController m, String label) {
        super(label);
    }

    /** Löst doClick auf primary PlayButton aus. */
    @Override
    public final void actionPerformed(int fromValue) {
        // fromValue is ignored; each trigger acts like a user click on the primary deck's play
        // button.
        MainWindow.getInstance().getPrimaryDeckPanel().getPlayButton().doClick();
    }

}
