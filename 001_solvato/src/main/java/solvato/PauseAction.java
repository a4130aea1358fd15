package solvato;

/**
 * Pauses the active deck. Acts when the button is pressed (value above 0).
 */
public final class PauseAction extends SliderAction {

	public PauseAction(String id) {
		super(id);
	}

	public static void apply(double value) {
		if (value > 0) {
			PlayerManager.getInstance().getActiveDeck().pause();
		}
	}

	@Override
	public void setValue(int deck, double value) {
		apply(value);
	}
}
