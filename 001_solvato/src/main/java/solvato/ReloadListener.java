/*
 * Handler that resets the owning options panel and then switches it back to its main panel, in
 * that order.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReloadListener implements ActionListener {
    private PlayerOptionsPanel window;

    ReloadListener(PlayerOptionsPanel window) {
        this.window = window;
    }

    public final void actionPerformed(ActionEvent event) {
        window.reset();
        window.showPanel(window.mainPanel);
    }
}
