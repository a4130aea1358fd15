/*
 * Clicking the tray icon removes it from the tray and calls setTrayVisible(false), which
 * unsubscribes the controller from player events and shows the main frame again.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TrayClickListener implements ActionListener {
        private TrayController owner;

        TrayClickListener(TrayController owner) {
                this.owner      = owner;
        }

        @Override
        public final void actionPerformed(ActionEvent event)
        {
                owner.systemTray.removeTrayIcon(owner.trayIcon);
                owner.setTrayVisible(false);
        }
}
