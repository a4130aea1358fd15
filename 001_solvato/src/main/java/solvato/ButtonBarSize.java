package solvato;

/**
 * Heights of a ButtonBar besides the regular one.
 */
public enum ButtonBarSize {
	SMALL(18);

	final int height;

	ButtonBarSize(int height) {
		this.height = height;
	}
}
