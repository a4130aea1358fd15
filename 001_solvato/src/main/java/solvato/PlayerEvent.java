package solvato;

/**
 * An event on the player event bus (EventBus). The type says what happened; the other fields
 * are set as that type needs.
 */
public final class PlayerEvent {
	public int type;

	public Object data;

	public Object value;

	public Track2 item;

	public Track2 track;

	public Deck player;

	public DeckControls deck;

	public PlayerEvent(int type) {
		this.type = type;
	}

	public PlayerEvent(int type, Object data) {
		this.type = type;
		this.data = data;
	}
}
