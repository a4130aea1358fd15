package solvato;

import com.solvato.midi.midi_learn.actions.SimpleAction;

/**
 * Kills one control of a player's mixer channel, or brings it back (see MixerChannel.setMode).
 */
public final class PlayerChannelAction extends SimpleAction {

	/** The index of the control, such as MixerChannel.VOLUME. */
	public int target;

	public PlayerChannelAction(String id, int target) {
		super(id);
		this.target = target;
	}

	public void apply(int deck, int playerID, int target) {
		DeckController.getChannel(playerID).setMode(target);
	}
}
