/*
 * Button handler that asks the panel to show the application data directory, which the panel does
 * on its own thread.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DataDirectoryListener implements ActionListener {
    private ExtrasPanel panel;

    DataDirectoryListener(ExtrasPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        panel.openDataDirectory();
    }
}
