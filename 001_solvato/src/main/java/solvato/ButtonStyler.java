package solvato;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.plaf.basic.BasicButtonUI;

/**
 * Gives a button a flat look of its own instead of the look and feel's.
 */
final class ButtonStyler {
	static void apply(AbstractButton button) {
		button.setUI(new BasicButtonUI());
		button.setBorder(BorderFactory.createEmptyBorder(2, 8, 2, 8));
		button.setContentAreaFilled(false);
		button.setFocusPainted(false);
	}
}
