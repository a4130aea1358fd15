package solvato;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JComponent;

/**
 * Paints the start picture over a frame: the program's name on black, until finish().
 */
public final class StartupRenderer extends JComponent {

	public void finish() {
		setVisible(false);
	}

	@Override
	protected final void paintComponent(Graphics g) {
		g.setColor(Color.BLACK);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(Color.LIGHT_GRAY);
		String name = PreferencesSource.get().getAppName();
		g.drawString(name, (getWidth() - g.getFontMetrics().stringWidth(name)) / 2, getHeight() / 2);
	}
}
