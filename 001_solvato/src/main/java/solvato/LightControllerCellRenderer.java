package solvato;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * One label is reused for every cell, so a property keeps its value until a later call sets it
 * again.
 */
public final class LightControllerCellRenderer extends JLabel implements ListCellRenderer
{
	public LightControllerCellRenderer()
	{
		setOpaque(true);
		setHorizontalAlignment(CENTER);
		setVerticalAlignment(CENTER);
	}

	/**
	 * This is the only method defined by ListCellRenderer. We just reconfigure the Jlabel each time
	 * we're called.
	 */

	@Override
	public final Component getListCellRendererComponent(JList list, Object value, int index,
		boolean isSelected, boolean cellHasFocus)
	{
		// Icon, tooltip and border are set only for LightController values. A null icon clears the
		// icon from the previous cell.
		if (value instanceof LightController)
		{
			LightController effect = (LightController) value;
			ImageIcon itemIcon = effect.getIcon();

		/*
		 * Set the displayed icon and tooltip for the list cell.
		 */
			if (itemIcon != null)
			{
				setIcon(itemIcon);
			}
			else
			{
				setIcon(null);
			}

			setToolTipText(effect.getDescription());

			// Add some extra spacing above and below

			setBorder(BorderFactory.createEmptyBorder(5, 0, 5, 0));

		}

		// Colours are set for every value, following the list's selection colours.
		if (isSelected)
		{
			setBackground(list.getSelectionBackground());
			setForeground(list.getSelectionForeground());
		}
		else
		{
			setBackground(list.getBackground());
			setForeground(list.getForeground());
		}

		return this;
	}
}
