package solvato;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * A reusable listener for enabling/disabling a view component depending on the selection state of
 * a checkbox.
 * 
 */
final class CheckboxEnableListener implements ItemListener {
	private OptionsPanel	owner;

	/**
	 * Constructor.
	 * 
	 * @param owner The <code>OptionsPanel</code> instance to control.
	 */
	CheckboxEnableListener(OptionsPanel owner) {
		this.owner = owner;
	}

	/**
	 * If the checkbox became deselected, disable the target component; otherwise enable it.
	 * 
	 * @param e The occurred <code>ItemEvent</code> instance.
	 * @see java.awt.event.ItemListener
	 */
	@Override
	public final void itemStateChanged(ItemEvent e) {
		// The event itself is ignored. Reading isSelected() keeps the target in step with the
		// checkbox, and both owner fields must be set before the first event.
		this.owner.targetComponent.setEnabled(this.owner.enableCheckBox.isSelected());
	}

}
