package solvato;

/**
 * Receives the events of the player event bus (EventBus).
 */
public interface PlayerStateListener
{
	void playerStateChanged(PlayerEvent event);
}
