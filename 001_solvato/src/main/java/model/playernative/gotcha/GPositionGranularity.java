package model.playernative.gotcha;

/**
 * The unit of a position or length passed to the native engine.
 */
public final class GPositionGranularity {
	public final static GPositionGranularity MILLISECONDS = new GPositionGranularity("MILLISECONDS", 0);
	public final static GPositionGranularity SAMPLES = new GPositionGranularity("SAMPLES", 1);

	/**
	 * This is the integer passed across GotchaJNI wherever a GPositionGranularity is expected.
	 */
	public final int swigValue() {
		return swigValue;
	}

	private GPositionGranularity(String swigName, int swigValue) {
		this.swigValue = swigValue;
	}

	private final int swigValue;
}
