package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 *
 * Clickt den RewindButton im PreviewPlayer.
 *
 */
final class MasterClickListener implements ActionListener {

    /**
     * Neither the constructor nor actionPerformed touches this field; the action reaches the
     * preview player through its singleton.
     */
    private DeckController mixer = null;

    /** Constructs a new MasterClickListener. */
    MasterClickListener(DeckController dc) {
    }

    /** Löst rewind im PreviewPlayer aus. */
    @Override
    public final void actionPerformed(ActionEvent evt) {
        // doClick runs the rewind button's own listeners, just as a user click would.
        PreviewPlayer.getInstance().getRewindButton().doClick();
    }

}
