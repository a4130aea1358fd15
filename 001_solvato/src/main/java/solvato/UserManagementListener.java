/*
 * Menu handler that builds the user management section on first use and shows it; its button is
 * added only when a config flag is set.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class UserManagementListener implements ActionListener {
    private ExtrasPanel panel;

    UserManagementListener(ExtrasPanel panel) {
        this.panel = panel;
    }

    public final void actionPerformed(ActionEvent e) {
        panel.ensureUserManagementPanel();
        panel.showPanel(panel.userManagementContainer);
    }
}
