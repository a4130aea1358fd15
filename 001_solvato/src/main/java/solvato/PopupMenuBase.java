package solvato;

import javax.swing.JPopupMenu;

/**
 * Base of the program's popup menus, filled from the translation document by
 * Translator.buildPopupMenu.
 */
public class PopupMenuBase extends JPopupMenu {
}
