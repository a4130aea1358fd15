package solvato;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * A reusable listener for enabling/disabling the secondary view component depending on the
 * selection state of a checkbox.
 * 
 */
final class SecondaryEnableListener implements ItemListener {
	private OptionsPanel	owner;

	/**
	 * Constructor.
	 * 
	 * @param owner The <code>OptionsPanel</code> instance to control.
	 */
	SecondaryEnableListener(OptionsPanel owner) {
		this.owner = owner;
	}

	/**
	 * If the checkbox became deselected, disable the secondary component; otherwise enable it.
	 * 
	 * @param e The occurred <code>ItemEvent</code> instance.
	 * @see java.awt.event.ItemListener
	 */
	@Override
	public final void itemStateChanged(ItemEvent e) {
		// The event itself is ignored. Reading isSelected() keeps the secondary component in step
		// with its checkbox, and both owner fields must be set before the first event.
		this.owner.secondaryComponent.setEnabled(this.owner.secondaryCheckBox.isSelected());
	}

}
