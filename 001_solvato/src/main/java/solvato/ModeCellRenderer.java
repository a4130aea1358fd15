/*
 * Draws each entry of a ModeComboBox normally, then greys out and appends the translated pro-only
 * note to any entry whose index the owner does not allow.
 */
package solvato;

import java.awt.Color;
import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

final class ModeCellRenderer extends DefaultListCellRenderer {
		private ModeComboBox owner;

		ModeCellRenderer(ModeComboBox modeComboBox) {
			this.owner = modeComboBox;
		}

		@Override
		public final Component getListCellRendererComponent(JList list,
				Object value, int index, boolean isSelected, boolean cellHasFocus) {
			
			
			super.getListCellRendererComponent(list, value, index,
					isSelected, cellHasFocus);
			
			// Swing passes -1 for the closed combo's display area, so the selected value shown
			// there is never greyed or suffixed.
			if(index <0) return this;
			
			// modes not allowed in this edition are greyed out and marked
			if (!owner.isAllowed(index)) {
				setForeground(Color.GRAY);
				setText(getText() + " " +owner.proOnlyMessage);
			}
			return this;
		}
	}
