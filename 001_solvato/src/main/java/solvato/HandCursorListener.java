/*
 * Mouse listener for an options dialog: it swaps the dialog's cursor to a hand while the pointer
 * is inside and opens the skinning options on a release within a vertical band.
 */
package solvato;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class HandCursorListener extends MouseAdapter
{
	private OptionsDialog2 owner;

	HandCursorListener(OptionsDialog2 owner)
	{
		this.owner = owner;
	}

	public final void mouseReleased(MouseEvent event)
	{
		System.out.println(event.getPoint());
		// Bounds are exclusive: a release at y = 120 opens the skinning options, while y = 112 or
		// 134 does not.
		if ((event.getY() < 134) && (event.getY() > 112)) {
			this.owner.showSkinningOptions();
		}
		else if (event.getY() < 87) {
			event.getY();
			
		}
	}
	
	public final void mouseEntered(MouseEvent event) {
		owner.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		
	}
	public final void mouseExited(MouseEvent event) {
		owner.setCursor(Cursor.getDefaultCursor());
	}
}
