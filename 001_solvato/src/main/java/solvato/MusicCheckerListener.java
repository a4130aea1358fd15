/*
 * Button handler that opens a new music checker dialog through the panel's static helper, without
 * using the panel instance.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MusicCheckerListener implements ActionListener {
    private ExtrasPanel panel;

    MusicCheckerListener(ExtrasPanel panel) {
        this.panel = panel;
    }

    public final void actionPerformed(ActionEvent e) {
        ExtrasPanel.showMusicChecker();
    }
}
