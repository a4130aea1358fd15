package solvato;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * The logo of the options dialog as its menu: a release on the skins entry, between y 112 and 134,
 * opens the skin page; the dialog shows the hand cursor while the pointer is on the logo.
 */
final class LogoMouseListener extends MouseAdapter {

	private OptionsDialog owner;

	LogoMouseListener(OptionsDialog owner) {
		this.owner = owner;
	}

	@Override
	public void mouseReleased(MouseEvent event) {
		if (event.getY() < 134 && event.getY() > 112) {
			owner.showSkinningOptions();
		}
	}

	@Override
	public void mouseEntered(MouseEvent event) {
		owner.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	}

	@Override
	public void mouseExited(MouseEvent event) {
		owner.setCursor(Cursor.getDefaultCursor());
	}
}
