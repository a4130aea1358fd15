/*
 * Menu handler that builds the remote control section on first use and shows it; the button only
 * appears when its config flag is set.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RemoteControlListener implements ActionListener {
    private ExtrasPanel panel;

    RemoteControlListener(ExtrasPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        panel.ensureRemoteControlPanel();
        panel.showPanel(panel.remoteControlContainer);
    }
}
