package solvato;

/**
 * The tag dialog of the track table's selected tracks.
 */
public final class PropertiesDialogController {

	private static PropertiesDialogController instance;

	public final PropertiesDialog view = new PropertiesDialog();

	public static synchronized PropertiesDialogController getInstance() {
		if (instance == null) {
			instance = new PropertiesDialogController();
		}
		return instance;
	}

	/**
	 * Shows the dialog with the tracks' tags.
	 */
	void showItems(Track2[] items) {
		this.view.getPanel().setItems(items);
		this.view.setVisible(true);
	}
}
