package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

/**
 * Opens the AGC preset menu below the mixer's AGC preset button.
 */
final class AgcMenuListener implements ActionListener {
	private JButton button;

	AgcMenuListener(JButton button) {
		this.button = button;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		this.button.getComponentPopupMenu().show(this.button, 0, this.button.getHeight());
	}
}
