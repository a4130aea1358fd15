package solvato;

/**
 * Sets the mixer back to its start values. Acts when the button is pressed (value above 0).
 */
public final class ResetAction extends SliderAction {

	public ResetAction(String id) {
		super(id);
	}

	public static void apply(double value) {
		if (value > 0) {
			DeckController.resetMixer(DeckController.getActionManager());
		}
	}

	@Override
	public void setValue(int deck, double value) {
		apply(value);
	}
}
