/*
 * Shows popup contents in a new JWindow placed at the given screen position; hide hides the
 * window, removes its contents and disposes it.
 */
package solvato;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JWindow;
import javax.swing.Popup;

public final class JWindowPopup extends Popup {
    private JWindow window;

    public JWindowPopup(Component contents, int x, int y) {
            window = new JWindow();
            window.setLocation(x, y);
            window.getContentPane().add(contents, BorderLayout.CENTER);
            contents.invalidate();
    }

    @Override
    public final void show() {
            window.setVisible(true);
            // pack runs after setVisible, so the window takes the contents' preferred size once it
            // is showing.
            window.pack();
    }

    @Override
    public final void hide() {
            window.setVisible(false);
            window.removeAll();
            window.dispose();
    }
}
