/*
 * Builds a tray icon with a translated popup menu and keeps its caption in step with the playing
 * track. setTrayVisible(true) subscribes to the EventBus, adds the icon and hides the main frame.
 * setTrayVisible(false) unsubscribes and shows the frame but leaves the icon, which the listeners
 * remove themselves. trayIcon and systemTray are package-visible so TrayClickListener and
 * TrayMenuListener can do that removal.
 */
package solvato;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;

import org.jdesktop.jdic.tray.SystemTray;
import org.jdesktop.jdic.tray.TrayIcon;

public final class TrayController implements PlayerStateListener {
    TrayIcon trayIcon       = null;
    SystemTray systemTray   = null;

    public TrayController()
    {
      systemTray = SystemTray.getDefaultSystemTray();
      ImageIcon trayIconIcon = new ImageIcon(MainFrame.getInstance().getIconImage());
      PopupMenuBase trayMenu = new PopupMenuBase();
      TrayMenuListener trayMenuListener = new TrayMenuListener(this);
      String menuPath = "tray/menu";
      Translator.getInstance().buildPopupMenu(menuPath, trayMenu, trayMenuListener);
      // Each menu item whose name has a shortcut gets it appended, e.g. an item labelled Play with
      // shortcut Space becomes Play (Space).
      Component[] components = trayMenu.getComponents();
      for (Component c : components) {
        if (c instanceof JMenuItem) {
          String buttonName = c.getName();
          String shortcutText = ActionManager.getInstance().getShortcutText(buttonName);
          // getShortcutText must not return null here, since length() is called on it; an empty
          // string means no shortcut.
          if (shortcutText.length()>0) {
            String oldText = ((JMenuItem)c).getText();
            oldText += " (" + shortcutText + ")";
            ((JMenuItem)c).setText(oldText);
          }
        }
      }
      trayIcon = new TrayIcon(trayIconIcon, "SoundDesk", trayMenu);
      trayIcon.setToolTip("Click on the icon to show SoundDesk");
      trayIcon.setIconAutoSize(true);
      trayIcon.addActionListener(new TrayClickListener(this));
    }

    public void setTrayVisible (boolean visible) {
      if (visible) {
        try {
          // A PrioException from the bus is only printed, and the icon is still added and the
          // frame hidden.
          EventBus.getInstance().addListener(this, 0);
        }
        catch (PrioException e) {
          e.printStackTrace();
        }
        systemTray.addTrayIcon(trayIcon);
        MainFrame.getInstance().setVisible(false);
      }
      else {
        EventBus.getInstance().removePlayerListener(this);
        MainFrame.getInstance().setVisible(true);
      }
    }
 
    @Override
    public void playerStateChanged(PlayerEvent playerEvent) {
      // Only events of type 1 update the caption; a null track resets it to the bare name.
      if (playerEvent.type==1) {
        Track2 sf = playerEvent.player.getTrack();
        if (sf != null){
          trayIcon.setCaption("SoundDesk - " + sf.getArtist() + " - " + sf.getTitle() + " (" + sf.getFormattedLength() + ")");
        }
        else {
          trayIcon.setCaption("SoundDesk");
        }
      }
    }
 
}
