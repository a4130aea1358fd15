package solvato;

import java.util.logging.Logger;

/**
 * Starts a recording. The audio engine offers no recorder, so the press is only logged.
 */
public final class RecordAction extends SliderAction {

	private static final Logger logger = Logger.getLogger(RecordAction.class.getName());

	public RecordAction(String id) {
		super(id);
	}

	public static void apply(double value) {
		logger.fine("No recorder in the audio engine; value " + value);
	}

	@Override
	public void setValue(int deck, double value) {
		apply(value);
	}
}
