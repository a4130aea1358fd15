package solvato;

/**
 * Mutes the active deck's channel, or brings its volume back. Acts when the button is pressed (value above 0).
 */
public final class MuteAction extends SliderAction {

	public MuteAction(String id) {
		super(id);
	}

	public static void apply(double value) {
		if (value > 0) {
			PlayerManager.getInstance().getActiveDeck().getVolumeControl().setMode(MixerChannel.VOLUME);
		}
	}

	@Override
	public void setValue(int deck, double value) {
		apply(value);
	}
}
