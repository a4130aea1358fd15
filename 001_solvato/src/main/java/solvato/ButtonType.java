package solvato;

/**
 * The buttons a ButtonBar can add, with their labels.
 */
public enum ButtonType {
	ADD("+"),
	REMOVE("\u2212");

	final String label;

	ButtonType(String label) {
		this.label = label;
	}
}
