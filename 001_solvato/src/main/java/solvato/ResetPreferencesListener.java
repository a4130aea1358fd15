/*
 * Button handler that resets all preferences through the panel, which then reloads the host.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ResetPreferencesListener implements ActionListener {
    private ExtrasPanel panel;

    ResetPreferencesListener(ExtrasPanel panel) {
        this.panel = panel;
    }

    public final void actionPerformed(ActionEvent e) {
        panel.resetPreferences2();
    }
}
