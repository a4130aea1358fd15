package solvato;

import javax.swing.JToggleButton;

/**
 * A button of the view toolbar that shows whether what it switches is on.
 */
public final class ToolbarButton extends JToggleButton {

	public ToolbarButton(String text) {
		super(text);
		setFocusable(false);
	}

	public void setState(ModeState state) {
		setSelected(state == ModeState.STATE_ON);
	}
}
