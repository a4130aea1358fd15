/*
 * Button handler that starts the panel's export flow, which asks for an XML target file and writes
 * the preferences there.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ExportPreferencesListener implements ActionListener {
    private ExtrasPanel panel;

    ExportPreferencesListener(ExtrasPanel panel) {
        this.panel = panel;
    }

    public final void actionPerformed(ActionEvent e) {
        panel.exportPreferences2();
    }
}
