package solvato;

/**
 * Mutes the deck that is not active, or brings its volume back, so the active deck plays alone. Acts when the button is pressed (value above 0).
 */
public final class SoloAction extends SliderAction {

	public SoloAction(String id) {
		super(id);
	}

	public static void apply(double value) {
		if (value > 0) {
			DeckController.getChannel(3 - PlayerManager.getInstance().getActiveDeck().getDeckNumber()).setMode(MixerChannel.VOLUME);
		}
	}

	@Override
	public void setValue(int deck, double value) {
		apply(value);
	}
}
