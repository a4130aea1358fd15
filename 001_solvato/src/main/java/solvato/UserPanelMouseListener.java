package solvato;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class UserPanelMouseListener
extends MouseAdapter {
   private UserPanel owner;
   private Color exitColor;

   UserPanelMouseListener(UserPanel up) {
      this.owner = up;
   }

   @Override
   public final void mousePressed(MouseEvent e) {
       // With no picture, or while a load is running, a press opens the chooser directly.
       // Otherwise the menu opens at the press point.
       if (this.owner.userImage == null) {
           this.owner.chooseImage();
           return;
       }
       // The menu is shared and stays bound to the first panel that requested it.
       UserPicPopupMenu popupMenu = UserPicPopupMenu.getInstance(this.owner.getSelf());
       popupMenu.show(e.getComponent(), e.getX(), e.getY());
   }

   @Override
   public final void mouseEntered(MouseEvent e) {
       this.exitColor = this.owner.imageLabel.getForeground();
       this.owner.imageLabel.setForeground(AudioEngine2.labelHoverColor);
   }

   @Override
   public final void mouseExited(MouseEvent e) {
       this.owner.imageLabel.setForeground(this.exitColor != null ? this.exitColor : AudioEngine2.labelColor);
   }
}
