package solvato;

import java.awt.Component;

import javax.swing.JScrollPane;

/**
 * Scrolls a table or list.
 */
public class ScrollWrapper extends JScrollPane {
	public ScrollWrapper(Component view) {
		super(view);
	}
}
