package solvato;

import java.awt.Color;

import javax.swing.plaf.basic.BasicTreeUI;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Tree look in the colours of a ColorScheme: text in its text colour on the tree's own background,
 * the selected row on the accent colour.
 */
public class TreeUI extends BasicTreeUI {

	/**
	 * Colours the tree's renderer; call it after the UI is installed.
	 */
	public void setColorScheme(ColorScheme colorScheme) {
		if (tree.getCellRenderer() instanceof DefaultTreeCellRenderer) {
			DefaultTreeCellRenderer renderer = (DefaultTreeCellRenderer) tree.getCellRenderer();
			renderer.setTextNonSelectionColor(colorScheme.getTextColor());
			renderer.setTextSelectionColor(colorScheme.getTextColor());
			renderer.setBackgroundNonSelectionColor(new Color(0, 0, 0, 0));
			renderer.setBackgroundSelectionColor(colorScheme.getAccentColor());
			renderer.setBorderSelectionColor(colorScheme.getSecondaryColor());
		}
		tree.repaint();
	}
}
