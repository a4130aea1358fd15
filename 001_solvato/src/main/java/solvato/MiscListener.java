/*
 * Menu handler that builds the misc section on first use, then shows it; later clicks reuse the
 * existing container.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MiscListener implements ActionListener {
    private ExtrasPanel panel;

    MiscListener(ExtrasPanel panel) {
        this.panel = panel;
    }

    public final void actionPerformed(ActionEvent e) {
        panel.ensureMiscPanel();
        panel.showPanel(panel.miscContainer);
    }
}
