package solvato;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class CategoryIconRenderer extends DefaultTableCellRenderer {
	
	/**
	 * Icons are loaded once per class from classpath resources.
	 */
	private static ImageIcon videoIcon = new ImageIcon(CategoryIconRenderer.class.getResource("/res/pics/widgets/filearchive/video_category.png"));
	private static ImageIcon audioIcon = new ImageIcon(CategoryIconRenderer.class.getResource("/res/pics/widgets/filearchive/audio_category.png"));
	
	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		
		super.getTableCellRendererComponent(table, null, isSelected, hasFocus, row, column);
		
		// A non-Integer value leaves the icon from the last rendered cell, since one
		// renderer serves every cell.
		if (value == null) {
			setIcon(null);
			return this;
		}
		
		if (value instanceof Integer) {
			int type = (Integer) value;
			
			// 1 marks a video entry
			if (type == 1) {
				// Any integer other than 1 shows the audio icon.
				setIcon(videoIcon);
			} else {
				setIcon(audioIcon);
			}
			
		}
		
		return this;
	}
}
