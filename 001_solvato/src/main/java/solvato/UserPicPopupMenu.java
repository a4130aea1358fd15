package solvato;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Popup with "load" and "remove" actions for the user picture. One shared instance serves every
 * caller.
 */
public final class UserPicPopupMenu
extends PopupMenuBase
implements ActionListener {
    private static UserPicPopupMenu instance;
    private UserPanel userPanel;

    /**
     * The panel passed on the first call is kept; later calls get the same menu bound to that
     * first panel.
     */
    public static UserPicPopupMenu getInstance(UserPanel panel) {
        if (instance == null) {
            instance = new UserPicPopupMenu(panel);
        }
        return instance;
    }

    private UserPicPopupMenu(UserPanel panel) {
        this.userPanel = panel;
        // Items are built from config; each item's component name selects the action in
        // actionPerformed.
        Translator.getInstance().buildPopupMenu("middleconsole/userpanel/popupmenu", this, this);
    }

    private void reload() {
        Translator.getInstance().buildPopupMenu("middleconsole/userpanel/popupmenu", this, this);
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        // The source must be a Component with a name set, or name.equals throws. Unknown names
        // only close the menu.
        Component source = (Component)evt.getSource();
        String name = source.getName();
        if (name.equals("load_image")) {
            this.userPanel.chooseImage();
        } else if (name.equals("remove_image")) {
            this.userPanel.removeImage();
        }
        this.setVisible(false);
    }

    @Override
    protected final void firePopupMenuCanceled() {
        super.firePopupMenuCanceled();
    }

    @Override
    protected final void firePopupMenuWillBecomeInvisible() {
        super.firePopupMenuWillBecomeInvisible();
    }

    @Override
    protected final void firePopupMenuWillBecomeVisible() {
        super.firePopupMenuWillBecomeVisible();
    }

    private void applySkinFlag(String flag, boolean b) {
        Translator.getInstance().setPopupItemEnabled(this, flag, b);
    }
}
