/*
 * A dialog owned by the main frame, titled Tags, that holds one tag panel and is sized to fit it.
 */
package solvato;

import javax.swing.JDialog;

/**
 * The window of the tag panel.
 */
public final class PropertiesDialog extends JDialog {

	private PropertiesPanel panel = new PropertiesPanel();

	PropertiesDialog() {
		super(FrameProvider.getFrame(), "Tags");
		setContentPane(this.panel);
		pack();
	}

	public PropertiesPanel getPanel() {
		return this.panel;
	}
}
