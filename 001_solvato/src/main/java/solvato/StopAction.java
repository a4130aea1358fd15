package solvato;

/**
 * Stops the active deck. Acts when the button is pressed (value above 0).
 */
public final class StopAction extends SliderAction {

	public StopAction(String id) {
		super(id);
	}

	public static void apply(double value) {
		if (value > 0) {
			PlayerManager.getInstance().getActiveDeck().stop();
		}
	}

	@Override
	public void setValue(int deck, double value) {
		apply(value);
	}
}
