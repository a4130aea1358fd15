package solvato;

import java.util.logging.Logger;

/**
 * Sets the deck's delay amount. The audio engine offers no delay amount, so the value is only logged.
 */
public final class DelaySliderAction extends SliderAction {

	private static final Logger logger = Logger.getLogger(DelaySliderAction.class.getName());

	public DelaySliderAction(String id) {
		super(id);
	}

	@Override
	public void setValue(int deck, double value) {
		logger.fine("No delay amount in the audio engine; deck " + deck + ", value " + value);
	}
}
