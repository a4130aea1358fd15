package solvato;

import com.solvato.midi.midi_learn.actions.SimpleAction;

/** Secondary Button ausschalten, wenn er selektiert ist. */
final class DeselectIfSelectedAction extends SimpleAction {

    private DeckController mixer = null;

    /** Konstruiert ein DeselectIfSelectedAction-Object. */
    DeselectIfSelectedAction(DeckController m, String label) {
        super(label);
    }

    /** Klick auf secondary Button, wenn selected true ist. */
    @Override
    public final void actionPerformed(int fromValue) {
        // Checking first means a repeated trigger cannot click again and select the button once
        // more.
        if (MainWindow.getInstance().getSecondaryDeckPanel().getPlayButton().isSelected()) {
            MainWindow.getInstance().getSecondaryDeckPanel().getPlayButton().doClick();
        }
    }

}
