package solvato;

/**
 * A section button in the menu row of an option page; its name and action command are the
 * section's key.
 */
public class MediaChoice extends SegmentedButton {

	public MediaChoice(String key, String label) {
		super(label);
		setName(key);
		setActionCommand(key);
	}
}
