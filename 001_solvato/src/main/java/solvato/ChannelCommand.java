package solvato;

/**
 * What a channel's cue switch does: the deck plays on the monitor output while it is on.
 */
public final class ChannelCommand {
	private MixerChannel channel;

	ChannelCommand(MixerChannel channel) {
		this.channel = channel;
	}

	public void execute() {
		this.channel.getPlayer().getEngine().setCue(this.channel.getToggleButton().isSelected());
	}
}
