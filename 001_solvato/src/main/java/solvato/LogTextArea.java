package solvato;

import javax.swing.JTextArea;

/**
 * The log of an import; only the import writes to it.
 */
final class LogTextArea extends JTextArea {

	LogTextArea() {
		setEditable(false);
	}
}
