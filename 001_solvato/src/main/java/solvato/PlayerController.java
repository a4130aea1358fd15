package solvato;

/**
 * Hands out the decks as the track table drives them.
 */
public final class PlayerController {

	private static PlayerController instance;

	public static synchronized PlayerController getInstance() {
		if (instance == null) {
			instance = new PlayerController();
		}
		return instance;
	}

	public DeckRunners getDecks() {
		return DeckRunners.getInstance();
	}
}
