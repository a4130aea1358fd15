package solvato;

import java.util.logging.Logger;

/**
 * Sets the deck's reverb amount. The audio engine offers no reverb amount, so the value is only logged.
 */
public final class ReverbSliderAction extends SliderAction {

	private static final Logger logger = Logger.getLogger(ReverbSliderAction.class.getName());

	public ReverbSliderAction(String id) {
		super(id);
	}

	@Override
	public void setValue(int deck, double value) {
		logger.fine("No reverb amount in the audio engine; deck " + deck + ", value " + value);
	}
}
