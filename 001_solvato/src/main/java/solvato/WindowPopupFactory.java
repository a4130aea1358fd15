/*
 * Popup factory that ignores the owner and returns a JWindowPopup showing the contents at x, y.
 */
package solvato;

import java.awt.Component;

import javax.swing.Popup;
import javax.swing.PopupFactory;

public final class WindowPopupFactory extends PopupFactory {
    @Override
    public final Popup getPopup(Component owner, Component contents, int x, int y) {
            return new JWindowPopup(contents, x, y);
    }
}
