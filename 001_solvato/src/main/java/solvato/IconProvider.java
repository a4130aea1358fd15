package solvato;

import javax.swing.Icon;

/**
 * Something that has an icon to show for it in lists and trees.
 */
public interface IconProvider {
	Icon getIcon();
}
