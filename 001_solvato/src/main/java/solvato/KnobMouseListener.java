/*
 * Mouse handler that steps a Knob by one twentieth of a turn on each press, up for the left button
 * and down for any other button, then repaints the knob.
 */
package solvato;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

final class KnobMouseListener extends MouseAdapter {

    private KnobOwner owner;
    private Knob knob;

    KnobMouseListener(Knob k, KnobOwner o) {
        this.knob = k;
    }

    @Override
    public final void mousePressed(MouseEvent e) {
        if (SwingUtilities.isLeftMouseButton(e)) {
            if (this.knob.angle != 360.0) {
                // (1/20)*360 is 18 degrees per step, and steps counts the same moves; from an
                // angle of 0, twenty left presses reach exactly 360.0, where the check above stops
                // further increments.
                this.knob.angle += (1.0 / 20.0) * 360.0;
                this.knob.steps++;
            }
        } else {
            if (this.knob.angle != 0.0) {
                this.knob.angle -= (1.0 / 20.0) * 360.0;
                this.knob.steps--;
            }
        }

        this.knob.repaint();
    }

    @Override
    public final void mouseDragged(MouseEvent e) {
        super.mouseDragged(e);
    }

    @Override
    public final void mouseReleased(MouseEvent e) {
        super.mouseReleased(e);
    }
}
