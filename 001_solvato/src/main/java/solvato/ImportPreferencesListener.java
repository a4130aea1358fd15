/*
 * Button handler for the panel's import flow, which reads an XML preferences file and then reloads
 * the host.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ImportPreferencesListener implements ActionListener {
    private ExtrasPanel panel;

    ImportPreferencesListener(ExtrasPanel panel) {
        this.panel = panel;
    }

    public final void actionPerformed(ActionEvent e) {
        panel.importPreferences2();
    }
}
