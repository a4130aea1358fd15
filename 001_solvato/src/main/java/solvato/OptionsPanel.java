package solvato;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

/**
 * An option with a check box that enables its component, and a second check box that enables a
 * secondary component. Nothing in the checkout makes one.
 */
final class OptionsPanel extends JPanel {

	final JCheckBox enableCheckBox;
	final JComponent targetComponent;
	final JCheckBox secondaryCheckBox;
	final JComponent secondaryComponent;

	OptionsPanel(JCheckBox enableCheckBox, JComponent targetComponent, JCheckBox secondaryCheckBox,
			JComponent secondaryComponent) {
		super(new MigLayout("ins 0, wrap 2", "[][grow,fill]"));
		this.enableCheckBox = enableCheckBox;
		this.targetComponent = targetComponent;
		this.secondaryCheckBox = secondaryCheckBox;
		this.secondaryComponent = secondaryComponent;
		add(enableCheckBox);
		add(targetComponent);
		add(secondaryCheckBox);
		add(secondaryComponent);
		enableCheckBox.addItemListener(new CheckboxEnableListener(this));
		secondaryCheckBox.addItemListener(new SecondaryEnableListener(this));
		targetComponent.setEnabled(enableCheckBox.isSelected());
		secondaryComponent.setEnabled(secondaryCheckBox.isSelected());
	}
}
