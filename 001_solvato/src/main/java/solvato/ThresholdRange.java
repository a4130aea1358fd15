package solvato;

import com.solvato.widgets.master.agc.AGCSetting;

/**
 * Start value of the compressor threshold slider (-DEFAULT threshold in thousandths).
 */
final class ThresholdRange {
	static final int RANGE = (int) (-AGCSetting.DEFAULT.compressorThreshold * 1e3f);

	private ThresholdRange() {
	}
}
