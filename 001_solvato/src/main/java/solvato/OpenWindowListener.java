/*
 * On any action, gets an InfoWindow for the MainFrame singleton from InfoWindow.create, sets it
 * always on top and makes it visible.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenWindowListener implements ActionListener {
        private MainWindowAccess owner;

        OpenWindowListener(MainWindowAccess owner) {
        }

        @Override
        public final void actionPerformed(ActionEvent event) {
                InfoWindow window = InfoWindow.create(MainFrame.getInstance());

                window.setAlwaysOnTop(true);
                window.setVisible(true);    
        }
}
