/*
 * Adds an edit popup menu to text components by extending the event loop. Each event is first
 * dispatched normally. Then a popup-trigger mouse event whose deepest component is a text
 * component, arriving while no menu is open, gets a freshly built menu with undo, cut, copy,
 * paste, delete and select all. All items send their action commands to one TextEditActionListener
 * bound to that component. buildEditMenu assembles the same menu and returns it instead of showing
 * it.
 */
package solvato;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Point;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Event queue that shows an edit popup menu on text components.
 */
public final class TextContextMenuQueue extends EventQueue {




    @Override
    protected final void dispatchEvent(AWTEvent event) {
        // Normal delivery runs first, so the component has already handled the click before any
        // menu is built. Leaving out this call would stop every event from reaching its component.
        super.dispatchEvent(event);

        // Only mouse events can open the menu, and all other events leave here after normal
        // dispatch.
        if (!(event instanceof MouseEvent))
            return;

        MouseEvent mouseEvent = (MouseEvent) event;

        // Which mouse event counts as the popup trigger depends on the platform: some report it on
        // press, others on release. Checking every mouse event covers both.
        if (!mouseEvent.isPopupTrigger())
            return;

        // show the popup menu
        Component comp = SwingUtilities.getDeepestComponentAt(mouseEvent.getComponent(),
                mouseEvent.getX(), mouseEvent.getY());

        // Uses the deepest component under the cursor rather than the event source, so a text
        // field nested inside a panel still gets the menu. A null result fails this test as well
        // and returns.
        if (!(comp instanceof JTextComponent))
            return;

        MenuSelectionManager msm = MenuSelectionManager.defaultManager();
        MenuElement[] elements = msm.getSelectedPath();

        // A non-empty selected path means a menu is already open. The click is left to close it
        // rather than stacking a second menu on top.
        if (elements.length > 0) {
            return;
        }

        JTextComponent textComp = (JTextComponent) comp;
        Point point = mouseEvent.getPoint();
        // Event coordinates are relative to the source component, so they are converted into the
        // text component's space. Example: a click at (40, 12) in a panel whose text field sits at
        // (30, 0) becomes (10, 12).
        point = SwingUtilities.convertPoint(mouseEvent.getComponent(), point, textComp);

        // One listener instance, bound to this text component, is shared by all six items, and
        // each item sets its own action command for it.
        TextEditActionListener text_edit_listener = new TextEditActionListener(textComp);
        JPopupMenu editMenu = new JPopupMenu();
        // Labels are looked up in LocalizedStrings by key. Every accelerator uses the Ctrl
        // modifier except Delete.
        JMenuItem undoItem = new JMenuItem(LocalizedStrings.getText("undo"));
        undoItem.setAccelerator(
                KeyStroke.getKeyStroke(
                KeyEvent.VK_Z,
                InputEvent.CTRL_MASK));
        undoItem.setActionCommand("undo");
        undoItem.addActionListener((ActionListener)
                text_edit_listener);

        JMenuItem cutItem = new JMenuItem(LocalizedStrings.getText("cut"));
        cutItem.setAccelerator(
                KeyStroke.getKeyStroke(
                KeyEvent.VK_X,
                InputEvent.CTRL_MASK));
        cutItem.setActionCommand("cut");
        cutItem.addActionListener((ActionListener)
                text_edit_listener);

        JMenuItem copyItem = new JMenuItem(LocalizedStrings.getText("copy"));
        copyItem.setAccelerator(
                KeyStroke.getKeyStroke(
                KeyEvent.VK_C,
                InputEvent.CTRL_MASK));
        copyItem.setActionCommand("copy");
        copyItem.addActionListener((ActionListener)
                text_edit_listener);

        JMenuItem pasteItem = new JMenuItem(LocalizedStrings.getText("paste"));
        pasteItem.setAccelerator(
                KeyStroke.getKeyStroke(
                KeyEvent.VK_V,
                InputEvent.CTRL_MASK));
        pasteItem.setActionCommand("paste");
        pasteItem.addActionListener((ActionListener)
                text_edit_listener);

        JMenuItem deleteItem = new JMenuItem(LocalizedStrings.getText("delete"));
        // A modifier of 0 means the plain Delete key with no Ctrl.
        deleteItem.setAccelerator(
                KeyStroke.getKeyStroke(
                KeyEvent.VK_DELETE,
                0));
        deleteItem.setActionCommand("delete");
        deleteItem.addActionListener((ActionListener)
                text_edit_listener);

        JMenuItem selectAllItem = new JMenuItem(LocalizedStrings.getText("select_all"));
        selectAllItem.setAccelerator(
                KeyStroke.getKeyStroke(
                KeyEvent.VK_A,
                InputEvent.CTRL_MASK));
        selectAllItem.setActionCommand("select_all");
        selectAllItem.addActionListener((ActionListener)
                text_edit_listener);

        editMenu.add(undoItem);
        editMenu.addSeparator();
        editMenu.add(cutItem);
        editMenu.add(copyItem);
        editMenu.add(pasteItem);
        editMenu.add(deleteItem);
        editMenu.addSeparator();
        editMenu.add(selectAllItem);

        editMenu.setInheritsPopupMenu(true);
        // A new menu is built on every trigger and shown at the converted point. No reference to
        // it is kept, so the next right-click builds it again.
        editMenu.show(textComp, point.x, point.y);

    }

    /**
     * Builds the popup menu.
     */
    private static JPopupMenu buildEditMenu(JTextComponent textComp) {


        // Builds the same items, keys, accelerators and commands as dispatchEvent, but returns the
        // menu without showing it, so the caller decides where it appears.
        TextEditActionListener text_edit_listener = new TextEditActionListener(textComp);

        JPopupMenu editMenu = new JPopupMenu();

        JMenuItem undoItem = new JMenuItem(LocalizedStrings.getText("undo"));
        undoItem.setAccelerator(
                KeyStroke.getKeyStroke(
                KeyEvent.VK_Z,
                InputEvent.CTRL_MASK));
        undoItem.setActionCommand("undo");
        undoItem.addActionListener((ActionListener)
                text_edit_listener);

        JMenuItem cutItem = new JMenuItem(LocalizedStrings.getText("cut"));
        cutItem.setAccelerator(
                KeyStroke.getKeyStroke(
                KeyEvent.VK_X,
                InputEvent.CTRL_MASK));
        cutItem.setActionCommand("cut");
        cutItem.addActionListener((ActionListener)
                text_edit_listener);

        JMenuItem copyItem = new JMenuItem(LocalizedStrings.getText("copy"));
        copyItem.setAccelerator(
                KeyStroke.getKeyStroke(
                KeyEvent.VK_C,
                InputEvent.CTRL_MASK));
        copyItem.setActionCommand("copy");
        copyItem.addActionListener((ActionListener)
                text_edit_listener);

        JMenuItem pasteItem = new JMenuItem(LocalizedStrings.getText("paste"));
        pasteItem.setAccelerator(
                KeyStroke.getKeyStroke(
                KeyEvent.VK_V,
                InputEvent.CTRL_MASK));
        pasteItem.setActionCommand("paste");
        pasteItem.addActionListener((ActionListener)
                text_edit_listener);

        JMenuItem deleteItem = new JMenuItem(LocalizedStrings.getText("delete"));
        deleteItem.setAccelerator(
                KeyStroke.getKeyStroke(
                KeyEvent.VK_DELETE,
                0));
        deleteItem.setActionCommand("delete");
        deleteItem.addActionListener((ActionListener)
                text_edit_listener);

        JMenuItem selectAllItem = new JMenuItem(LocalizedStrings.getText("select_all"));
        selectAllItem.setAccelerator(
                KeyStroke.getKeyStroke(
                KeyEvent.VK_A,
                InputEvent.CTRL_MASK));
        selectAllItem.setActionCommand("select_all");
        selectAllItem.addActionListener((ActionListener)
                text_edit_listener);

        editMenu.add(undoItem);
        editMenu.addSeparator();
        editMenu.add(cutItem);
        editMenu.add(copyItem);
        editMenu.add(pasteItem);
        editMenu.add(deleteItem);
        editMenu.addSeparator();
        editMenu.add(selectAllItem);

        editMenu.setInheritsPopupMenu(true);

        return editMenu;
    }
}
