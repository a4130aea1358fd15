/*
 * Mouse listener that tints a UserButton with the engine's highlight colour while the pointer is
 * over it and restores white when it leaves.
 */
package solvato;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class HoverHighlighter extends MouseAdapter {
    private UserButton button;

    HoverHighlighter(UserButton button) {
        this.button = button;
    }

    @Override
    public final void mouseEntered(MouseEvent e) {
        // UserButton overrides setForeground to pass the colour on to its title label, so the name
        // text changes colour too.
        button.setForeground(AudioEngine2.highlightColor);
    }

    @Override
    public final void mouseExited(MouseEvent e) {
        button.setForeground(Color.white);
    }
}
