/*
 * Switches the owner's cursor to a hand while the mouse moves inside the owner's linkArea and back
 * to the default cursor anywhere else.
 */
package solvato;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

final class HoverCursorListener extends MouseMotionAdapter {
        private MainWindowAccess owner;

        HoverCursorListener(MainWindowAccess owner) {
                this.owner      = owner;
        }

        @Override
        public final void mouseMoved(MouseEvent event) {
                Point point = event.getPoint();

                // The event point is relative to the component this listener is registered on, so
                // linkArea must be in that component's coordinates.
                if (owner.linkArea.contains(point)) {
                        owner.setCursor(new Cursor(Cursor.HAND_CURSOR));
                }
                else {
                        owner.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                }
        }
}
