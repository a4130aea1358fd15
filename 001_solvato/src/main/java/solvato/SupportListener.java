/*
 * Menu handler that builds the support section on first use and shows it; the panel's default
 * selection also goes through this handler.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SupportListener implements ActionListener {
    private ExtrasPanel panel;

    SupportListener(ExtrasPanel panel) {
        this.panel = panel;
    }

    public final void actionPerformed(ActionEvent event) {
        panel.ensureSupportPanel();
        panel.showPanel(panel.supportContainer);
    }
}
