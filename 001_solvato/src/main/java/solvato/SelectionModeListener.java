/*
 * Item listener that turns selection mode on when the item becomes selected and off when it is
 * deselected; the value 1 is ItemEvent.SELECTED.
 */
package solvato;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class SelectionModeListener implements ItemListener {
    private PlayerOptionsPanel owner;

    SelectionModeListener(PlayerOptionsPanel playeroptionspanel) {
        owner = playeroptionspanel;
    }

    public final void itemStateChanged(ItemEvent itemevent) {
        owner.setSelectionMode( itemevent.getStateChange() == 1 );
    }
}
