/*
 * Returns the login panel to its list of user rows when the back-arrow button of a UserButton is
 * pressed.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BackActionListener implements ActionListener {
    private LoginPanel owner;
    private UserButton button;

    BackActionListener(UserButton button,
            LoginPanel loginPanel) {
        owner = loginPanel;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        owner.showUserRows();
    }
}
