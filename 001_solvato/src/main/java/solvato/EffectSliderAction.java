package solvato;

import java.util.logging.Logger;

/**
 * Sets the deck's effect amount. The audio engine offers no effect amount, so the value is only logged.
 */
public final class EffectSliderAction extends SliderAction {

	private static final Logger logger = Logger.getLogger(EffectSliderAction.class.getName());

	public EffectSliderAction(String id) {
		super(id);
	}

	@Override
	public void setValue(int deck, double value) {
		logger.fine("No effect amount in the audio engine; deck " + deck + ", value " + value);
	}
}
