package solvato;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

final class SyncButtonMouseListener
extends MouseAdapter {
   private SyncButton button;

   SyncButtonMouseListener(SyncButton button) {
      this.button = button;
   }

   @Override
   public final void mousePressed(MouseEvent evt) {
      // A right press flips the sync toggle and runs the same BPM sync as a left click, then marks
      // the event consumed. Left presses are left to actionPerformed.
      if (SwingUtilities.isRightMouseButton(evt)) {
         this.button.player.getSyncToggleButton().doClick(0);
         this.button.player.syncBpm(false);
         evt.consume();
      }
   }
}
