package solvato;

import java.util.Properties;

import model.playernative.gotcha.GotchaJNI;

/**
 * The licence gate: what the edition of this computer's licence, or of the demo that runs,
 * allows. The Pro and Video editions have every feature and mode; the Basic edition has none of
 * the features that are asked for by number. No demo is of the Starter or Free edition.
 */
public final class Features {

	private Features() {
	}

	private static int edition() {
		return ActivationManager.getInstance().getEdition();
	}

	private static boolean isFullEdition() {
		return edition() == ActivationManager.EDITION_PRO || edition() == ActivationManager.EDITION_VIDEO;
	}

	/**
	 * @param feature a feature number, such as 4 for MIDI, light and key mapping
	 */
	public static boolean isAvailable(int feature) {
		return isFullEdition();
	}

	/**
	 * @return the indexes of the modes the edition allows
	 */
	public static Integer[] getAllowedModes() {
		int count = isFullEdition() ? MainMode.getAll().length : 1;
		Integer[] modes = new Integer[count];
		for (int i = 0; i < count; i++) {
			modes[i] = Integer.valueOf(i);
		}
		return modes;
	}

	/**
	 * @return for example "SolvaTo Professional Demo"
	 */
	public static String getAppName() {
		String name = PreferencesSource.get().getAppName() + " " + getEditionName();
		return ActivationManager.getInstance().isDemo() ? name + " Demo" : name;
	}

	public static String getEditionName() {
		if (isVideoEdition()) return "Video";
		if (isBasicEdition()) return "Basic";
		return "Professional";
	}

	/**
	 * @return the registration data of the licence, keyed by the registration fields' keys;
	 *         empty for a demo
	 */
	public static Properties getLicenseProperties() {
		return ActivationManager.getInstance().getLicenseProperties();
	}

	public static boolean isVideoEdition() {
		return edition() == ActivationManager.EDITION_VIDEO;
	}

	public static boolean isBasicEdition() {
		return edition() == ActivationManager.EDITION_BASIC;
	}

	public static boolean isStarterEdition() {
		return false;
	}

	public static boolean isFreeEdition() {
		return false;
	}

	/** The program is licensed as the DJ program, not as one of its single parts. */
	public static boolean isDjMode() {
		return true;
	}

	public static boolean isMixerMode() {
		return false;
	}

	public static boolean isSamplerMode() {
		return false;
	}

	public static boolean isRecordMode() {
		return false;
	}

	/** The compact (netbook) and touch variants are separate products. */
	public static boolean isCompactMode() {
		return false;
	}

	public static boolean isTouchMode() {
		return false;
	}

	/** Sets the master compressor of the audio engine's AGC (times in ms, levels in dB). */
	public static void applyCompressor(float attack, float release, float threshold, float makeup) {
		GotchaJNI.setMasterCompressor(attack, release, threshold, makeup);
	}

	/** Sets the master normaliser of the audio engine's AGC. */
	public static void applyNormalizer(float fadeTime, float threshold, float maxAmp) {
		GotchaJNI.setMasterNormalizer(fadeTime, threshold, maxAmp);
	}

	public static void applyGain(float gain) {
		GotchaJNI.setMasterGain(gain);
	}

	/** Turns the audio engine's master AGC on or off. */
	public static void setAgcEnabled(boolean enabled) {
		GotchaJNI.setMasterAgcEnabled(enabled);
	}
}
