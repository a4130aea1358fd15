package solvato;

/**
 * The mixer: a channel per deck, the crossfader and the master volume, applied to the decks'
 * engines.
 */
public final class Mixer {

	private static Mixer instance;

	/** The channel of deck 1, on the left of the crossfader. */
	public final MixerChannel leftPlayer = new MixerChannel(1);
	/** The channel of deck 2, on the right of the crossfader. */
	public final MixerChannel rightPlayer = new MixerChannel(2);

	/** 0 is all left, 1 all right. */
	private double crossfader = 0.5;
	private double masterVolume = 1;

	public static synchronized Mixer getInstance() {
		if (instance == null) {
			instance = new Mixer();
		}
		return instance;
	}

	/**
	 * @return the channel of deck 1 or 2, null for any other number
	 */
	MixerChannel getChannel(int deckNumber) {
		return deckNumber == 1 ? this.leftPlayer : deckNumber == 2 ? this.rightPlayer : null;
	}

	/**
	 * @param position 0 is all left, 1 all right
	 */
	void setCrossfader(double position) {
		this.crossfader = position;
		refresh();
	}

	void setMasterVolume(double volume) {
		this.masterVolume = volume;
		refresh();
	}

	/**
	 * Applies the channels' levels to the engines. Each side of the crossfader is at full volume
	 * from its end to the middle and fades out over the other half.
	 */
	void refresh() {
		refresh(this.leftPlayer);
		refresh(this.rightPlayer);
	}

	void refresh(MixerChannel channel) {
		double side = channel == this.leftPlayer ? 1 - this.crossfader : this.crossfader;
		channel.apply(Math.min(1, 2 * side) * this.masterVolume);
	}
}
