package solvato;

import com.solvato.midi.midi_learn.actions.SimpleAction;

/** Secondary Button einschalten, wenn er nicht selektiert ist. */
final class SelectIfUnselectedAction extends SimpleAction {

    private DeckController mixer = null;

    /** Konstruiert ein SelectIfUnselectedAction-Object. */
    SelectIfUnselectedAction(DeckController m, String label) {
        super(label);
    }

    /** Klick auf secondary Button, wenn selected false ist. */
    @Override
    public final void actionPerformed(int fromValue) {
        // Checking first means a repeated trigger cannot click again and undo the selection.
        if (!MainWindow.getInstance().getSecondaryDeckPanel().getPlayButton().isSelected()) {
            MainWindow.getInstance().getSecondaryDeckPanel().getPlayButton().doClick();
        }
    }

}
