package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The ok button of the options dialog closes it.
 */
final class OkButtonListener implements ActionListener {

	private OptionsDialog owner;

	OkButtonListener(OptionsDialog owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		owner.close();
	}
}
