package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Each action flips the rollover flag, starting from false, so rollover shows after every other
 * click regardless of mouse position.
 */
final class RolloverToggleListener
implements ActionListener {
    private boolean rollover;
    private RolloverToggleButton button;

    RolloverToggleListener(RolloverToggleButton button) {
        this.button = button;
        this.rollover = false;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        this.rollover = !this.rollover;
        this.button.getModel().setRollover(this.rollover);
    }
}
