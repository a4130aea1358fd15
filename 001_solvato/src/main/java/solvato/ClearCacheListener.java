/*
 * Button handler that empties the waveform cache through the panel, which then starts a fresh
 * count.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClearCacheListener implements ActionListener {
    private ExtrasPanel panel;

    ClearCacheListener(ExtrasPanel panel) {
        this.panel = panel;
    }

    public final void actionPerformed(ActionEvent e) {
        panel.clearCache();
    }
}
