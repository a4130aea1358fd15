package solvato;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;

/**
 * A transparent row of buttons. Buttons added with addButton form one group, so only one of them
 * is selected at a time.
 */
public class ButtonPanel extends JXPanel {
	private ButtonGroup group = new ButtonGroup();

	public ButtonPanel() {
		super(new MigLayout("ins 0", "", ""));
		setOpaque(false);
	}

	public void addButton(AbstractButton button) {
		group.add(button);
		add(button);
	}
}
