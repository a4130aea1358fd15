package solvato;

import com.solvato.midi.midi_learn.actions.SimpleAction;

/** Trigger Secondary ButtonAction im DeckController. */
final class TriggerSecondaryButtonAction extends SimpleAction {

    private DeckController mixer = null;

    /** Konstruiert ein TriggerSecondaryButtonAction-Object. */
    TriggerSecondaryButtonAction(DeckController m, String label) {
        super(label);
    }

    /** Löst doClick auf secondary PlayButton aus. */
    @Override
    public final void actionPerformed(int fromValue) {
        // fromValue is ignored; each trigger acts like a user click on the secondary deck's play
        // button.
        MainWindow.getInstance().getSecondaryDeckPanel().getPlayButton().doClick();
    }

}
