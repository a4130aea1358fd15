package solvato;

import javax.swing.Icon;

import org.jdesktop.swingx.JXLabel;

/**
 * The label of the program's panels and dialogs; it can wrap its text.
 */
public class HeadlineLabel extends JXLabel {
	public HeadlineLabel() {
	}

	public HeadlineLabel(String text) {
		super(text);
	}

	public HeadlineLabel(Icon icon) {
		super(icon);
	}
}
