/*
 * Maps the native feature-availability codes to a fixed set of Java constants in the typesafe-enum
 * style, each holding a name and the int value read from GotchaJNI when the class initializes.
 * swigValue() hands that int back to native calls, toString() gives the name, and swigToEnum turns
 * a native int back into the matching constant. Static fields initialize in textual order, so the
 * constants are built first and then collected into swigValues, which swigToEnum searches.
 */
package model.playernative.gotcha;

public final class GFeature {
	/**
	 * Each constant's value comes from a native getter at class-initialization time, so loading
	 * this class needs the native library already loaded; every constant here uses the
	 * two-argument constructor.
	 */
	public final static GFeature FEATUREAVAILABLE_LOOPS = new GFeature("FEATUREAVAILABLE_LOOPS", GotchaJNI.FEATUREAVAILABLE_LOOPS_get());
	public final static GFeature FEATUREAVAILABLE_EFFECTS = new GFeature("FEATUREAVAILABLE_EFFECTS", GotchaJNI.FEATUREAVAILABLE_EFFECTS_get());
	public final static GFeature FEATUREAVAILABLE_NORMALIZE_BPM_CALC = new GFeature("FEATUREAVAILABLE_NORMALIZE_BPM_CALC", GotchaJNI.FEATUREAVAILABLE_NORMALIZE_BPM_CALC_get());
	public final static GFeature FEATUREAVAILABLE_MIDI_LIGHT_KEY_MAPPING = new GFeature("FEATUREAVAILABLE_MIDI_LIGHT_KEY_MAPPING", GotchaJNI.FEATUREAVAILABLE_MIDI_LIGHT_KEY_MAPPING_get());
	public final static GFeature FEATUREAVAILABLE_TOV = new GFeature("FEATUREAVAILABLE_TOV", GotchaJNI.FEATUREAVAILABLE_TOV_get());
	public final static GFeature FEATUREAVAILABLE_FREE_SPLASH_DEACTIVATE = new GFeature("FEATUREAVAILABLE_FREE_SPLASH_DEACTIVATE", GotchaJNI.FEATUREAVAILABLE_FREE_SPLASH_DEACTIVATE_get());
	public final static GFeature FEATUREAVAILABLE_XFADE_BUTTONS = new GFeature("FEATUREAVAILABLE_XFADE_BUTTONS", GotchaJNI.FEATUREAVAILABLE_XFADE_BUTTONS_get());
	public final static GFeature FEATUREAVAILABLE_MASTER_SECTION = new GFeature("FEATUREAVAILABLE_MASTER_SECTION", GotchaJNI.FEATUREAVAILABLE_MASTER_SECTION_get());
	public final static GFeature FEATUREAVAILABLE_BASIC_EDITION = new GFeature("FEATUREAVAILABLE_BASIC_EDITION", GotchaJNI.FEATUREAVAILABLE_BASIC_EDITION_get());
	public final static GFeature FEATUREAVAILABLE_PRODEMO1 = new GFeature("FEATUREAVAILABLE_PRODEMO1", GotchaJNI.FEATUREAVAILABLE_PRODEMO1_get());
	public final static GFeature FEATUREAVAILABLE_PRODEMO2 = new GFeature("FEATUREAVAILABLE_PRODEMO2", GotchaJNI.FEATUREAVAILABLE_PRODEMO2_get());
	public final static GFeature FEATUREAVAILABLE_PITCH = new GFeature("FEATUREAVAILABLE_PITCH", GotchaJNI.FEATUREAVAILABLE_PITCH_get());
	public final static GFeature FEATUREAVAILABLE_ASIO = new GFeature("FEATUREAVAILABLE_ASIO", GotchaJNI.FEATUREAVAILABLE_ASIO_get());
	public final static GFeature FEATUREAVAILABLE_SAMPLER = new GFeature("FEATUREAVAILABLE_SAMPLER", GotchaJNI.FEATUREAVAILABLE_SAMPLER_get());
	public final static GFeature FEATUREAVAILABLE_BPM_SILENCE_CALC = new GFeature("FEATUREAVAILABLE_BPM_SILENCE_CALC", GotchaJNI.FEATUREAVAILABLE_BPM_SILENCE_CALC_get());
	public final static GFeature FEATUREAVAILABLE_VIDEO = new GFeature("FEATUREAVAILABLE_VIDEO", GotchaJNI.FEATUREAVAILABLE_VIDEO_get());
	public final static GFeature FEATUREAVAILABLE_FORCEINT = new GFeature("FEATUREAVAILABLE_FORCEINT", GotchaJNI.FEATUREAVAILABLE_FORCEINT_get());

	public final int swigValue() {
		return swigValue;
	}

	public String toString() {
		return swigName;
	}

	/**
	 * Tries the value as an array index first, which succeeds when a constant sits at the index
	 * equal to its value; for example, if index 3 holds the constant whose value is 3, it returns
	 * without scanning. Otherwise it scans every constant, and an int that no constant holds
	 * raises IllegalArgumentException.
	 */
	public static GFeature swigToEnum(int swigValue) {
		if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
			return swigValues[swigValue];
		for (int i = 0; i < swigValues.length; i++)
			if (swigValues[i].swigValue == swigValue)
				return swigValues[i];
		throw new IllegalArgumentException("No enum " + GFeature.class + " with value " + swigValue);
	}

	/**
	 * Numbers itself from swigNext, the value after the last constant built with an explicit value
	 * or as an alias.
	 */
	private GFeature(String swigName) {
		this.swigName = swigName;
		this.swigValue = swigNext++;
	}

	private GFeature(String swigName, int swigValue) {
		this.swigName = swigName;
		this.swigValue = swigValue;
		swigNext = swigValue+1;
	}

	/**
	 * Makes an alias that shares another constant's value.
	 */
	private GFeature(String swigName, GFeature swigEnum) {
		this.swigName = swigName;
		this.swigValue = swigEnum.swigValue;
		swigNext = this.swigValue+1;
	}

	/**
	 * Must stay declared after the constants, because placed before them it would capture nulls.
	 */
	private static GFeature[] swigValues = { FEATUREAVAILABLE_LOOPS, FEATUREAVAILABLE_EFFECTS, FEATUREAVAILABLE_NORMALIZE_BPM_CALC, FEATUREAVAILABLE_MIDI_LIGHT_KEY_MAPPING, FEATUREAVAILABLE_TOV, FEATUREAVAILABLE_FREE_SPLASH_DEACTIVATE, FEATUREAVAILABLE_XFADE_BUTTONS, FEATUREAVAILABLE_MASTER_SECTION, FEATUREAVAILABLE_BASIC_EDITION, FEATUREAVAILABLE_PRODEMO1, FEATUREAVAILABLE_PRODEMO2, FEATUREAVAILABLE_PITCH, FEATUREAVAILABLE_ASIO, FEATUREAVAILABLE_SAMPLER, FEATUREAVAILABLE_BPM_SILENCE_CALC, FEATUREAVAILABLE_VIDEO, FEATUREAVAILABLE_FORCEINT };
	private static int swigNext = 0;
	private final int swigValue;
	private final String swigName;
}
