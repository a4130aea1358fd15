package solvato;

import com.solvato.widgets.master.agc.AGCSetting;

/**
 * Start value of the normalizer fade time slider (DEFAULT fade time, unscaled).
 */
final class FadeTimeRange {
	static final int RANGE = (int) AGCSetting.DEFAULT.normalizerFadeTime;

	private FadeTimeRange() {
	}
}
