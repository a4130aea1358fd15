package com.solvato.id3;

/**
 * The meter (time signature) of a track, as written in its tags, e.g. "3/4".
 */
public enum MeterEnum {

	TWO_FOUR("2/4"),
	THREE_FOUR("3/4"),
	FOUR_FOUR("4/4"),
	SIX_EIGHT("6/8");

	private final String id3Value;

	MeterEnum(String id3Value) {
		this.id3Value = id3Value;
	}

	/**
	 * @return the meter whose tag text is the given value, spaces ignored, or null for any other
	 *         value
	 */
	public static MeterEnum getMeterFromID3Value(String value) {
		if (value != null) {
			String text = value.replace(" ", "");
			for (MeterEnum meter : values()) {
				if (meter.id3Value.equals(text)) {
					return meter;
				}
			}
		}
		return null;
	}

	@Override
	public String toString() {
		return id3Value;
	}
}
