package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;

/**
 * What a keyboard shortcut of a button does: it clicks the button.
 */
final class ShortcutAction extends AbstractAction {

	private final AbstractButton button;

	ShortcutAction(AbstractButton button) {
		this.button = button;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		button.doClick();
	}
}
