package solvato;

/**
 * Runs the program's settings from the menus.
 */
public final class MainController {

	private static MainController instance;

	public static synchronized MainController getInstance() {
		if (instance == null) {
			instance = new MainController();
		}
		return instance;
	}

	/**
	 * Plays the active deck.
	 */
	public void startPlayback(boolean select) {
		PlayerManager.getInstance().getActiveDeck().startPlayback(select);
	}

	/**
	 * Reads the chosen skin again and puts it on the main window and its panels.
	 */
	public void reloadSkins() {
		Skin.getInstance().reload();
		MainFrame.getInstance().getSkinState().apply();
	}
}
