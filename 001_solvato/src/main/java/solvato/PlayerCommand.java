package solvato;

/**
 * A command for the decks' transport, sent with PlaybackControl.send.
 */
final class PlayerCommand {
	/** The session pause: on plays the decks it stopped again, off pauses the playing decks. */
	static final int SESSION = 2;

	final int code;
	final boolean on;

	PlayerCommand(int code, boolean on) {
		this.code = code;
		this.on = on;
	}
}
