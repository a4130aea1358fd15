package solvato;

import java.util.HashSet;
import java.util.Set;

/**
 * The mixer: a channel per deck, the crossfader and the master volume, applied to the decks'
 * engines; and the talk-over (TOV) of the inputs.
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

	/** The level the decks are lowered to while the talk-over is on. */
	static final double TALK_OVER_LEVEL = 0.25;

	/** The inputs on air and the inputs heard on the main output, by slot (4: input 1). */
	private final Set<Integer> inputsOnAir = new HashSet<Integer>();
	private final Set<Integer> inputsOnMain = new HashSet<Integer>();
	private boolean tovAutoMode;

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
	 * @param auto whether the decks are lowered by themselves while an input is on air on the
	 *        main output
	 */
	void setTOVAutoMode(boolean auto) {
		this.tovAutoMode = auto;
		refresh();
	}

	/**
	 * @param main whether the input is heard on the main output, else only on the monitor
	 */
	void setInputOnMain(int slot, boolean main) {
		if (main) {
			this.inputsOnMain.add(slot);
		} else {
			this.inputsOnMain.remove(slot);
		}
		refresh();
	}

	/**
	 * Puts an input on air, or takes it off when it is on air.
	 *
	 * @return whether the input is on air now
	 */
	boolean toggleInput(int slot) {
		if (!this.inputsOnAir.remove(slot)) {
			this.inputsOnAir.add(slot);
		}
		refresh();
		return isOnAir(slot);
	}

	boolean isOnAir(int slot) {
		return this.inputsOnAir.contains(slot);
	}

	/**
	 * @return whether the decks are lowered: in auto mode, while an input is on air on the main
	 *         output
	 */
	boolean isTalkingOver() {
		if (this.tovAutoMode) {
			for (Integer slot : this.inputsOnAir) {
				if (this.inputsOnMain.contains(slot)) {
					return true;
				}
			}
		}
		return false;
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
		channel.apply(Math.min(1, 2 * side) * this.masterVolume * (isTalkingOver() ? TALK_OVER_LEVEL : 1));
	}
}
