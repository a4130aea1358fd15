package solvato;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;

/**
 * The transparent row that holds a dialog's buttons side by side.
 */
public class ButtonHolder extends JXPanel {
	public ButtonHolder() {
		super(new MigLayout("ins 0", "", ""));
		setOpaque(false);
	}
}
