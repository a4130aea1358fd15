/*
 * Checkbox listener that shows the details panel when checked and the compact panel otherwise, so
 * exactly one is visible, then re-packs the frame height to fit.
 */
package solvato;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class DetailsToggleListener implements ItemListener {
    private PlayerOptionsPanel owner;

    DetailsToggleListener(PlayerOptionsPanel window) {
        owner = window;
    }

    public final void itemStateChanged(ItemEvent event) {
        owner.detailsPanel.setVisible( owner.detailsCheckBox.isSelected() );
        owner.compactPanel.setVisible( !owner.detailsCheckBox.isSelected() );
        owner.frameHolder.getFrame().packHeight();
    }
}
