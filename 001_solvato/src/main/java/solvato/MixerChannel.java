package solvato;

import javax.swing.AbstractButton;
import javax.swing.JSlider;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;

/**
 * A deck's mixer channel: six controls (volume, gain, pan, EQ low, mid and high, each 0 to 100)
 * and the cue switch that puts the deck on the monitor output.
 */
public final class MixerChannel {

	/** The indexes of the controls; the options and modes of a channel name them. */
	static final int VOLUME = 0, GAIN = 1, PAN = 2, EQ_LOW = 3, EQ_MID = 4, EQ_HIGH = 5;

	private final int deckNumber;
	private final JSlider[] controls = new JSlider[6];
	/** For each control killed by setMode, its value before; -1 when it isn't killed. */
	private final int[] killed = { -1, -1, -1, -1, -1, -1 };
	private final JToggleButton cueButton = new JToggleButton("cue");
	private final ChannelCommand command = new ChannelCommand(this);

	MixerChannel(int deckNumber) {
		this.deckNumber = deckNumber;
		for (int i = 0; i < this.controls.length; i++) {
			this.controls[i] = new JSlider(SwingConstants.VERTICAL, 0, 100, 0);
			reset(i);
		}
	}

	/**
	 * @return the control with that index
	 */
	JSlider getControl(int index) {
		return this.controls[index];
	}

	public JSlider getVolumeSlider() {
		return this.controls[VOLUME];
	}

	/**
	 * @param volume 0 to 1
	 */
	public void setVolume(double volume) {
		JSlider slider = getVolumeSlider();
		slider.setValue((int) Math.round(volume * slider.getMaximum()));
	}

	/**
	 * @return the cue switch; DeckController has a click run the channel's command
	 */
	public AbstractButton getToggleButton() {
		return this.cueButton;
	}

	public ChannelCommand getCommand() {
		return this.command;
	}

	/**
	 * Gives the keyboard focus to a control, so that arrow keys move it.
	 */
	public void setOption(int control) {
		this.controls[control].requestFocusInWindow();
	}

	/**
	 * Kills a control (turns it down to 0), or brings a killed control back to its value.
	 */
	public void setMode(int control) {
		JSlider slider = this.controls[control];
		if (this.killed[control] < 0) {
			this.killed[control] = slider.getValue();
			slider.setValue(slider.getMinimum());
		} else {
			slider.setValue(this.killed[control]);
			this.killed[control] = -1;
		}
	}

	/**
	 * Sets a control back to its start value: full volume, the others in the middle.
	 */
	void reset(int control) {
		this.killed[control] = -1;
		this.controls[control].setValue(control == VOLUME ? 100 : 50);
	}

	/**
	 * @return the deck of the channel
	 */
	public Deck getPlayer() {
		return PlayerManager.getInstance().getDeck(this.deckNumber);
	}

	/**
	 * Sets the engine's levels from the controls.
	 *
	 * @param fade the factor of the crossfader and master volume
	 */
	void apply(double fade) {
		getPlayer().getEngine().setMixerLevels((float) (this.controls[VOLUME].getValue() / 100.0 * fade),
				this.controls[GAIN].getValue() / 50f, this.controls[PAN].getValue() / 50f - 1,
				this.controls[EQ_LOW].getValue() / 50f, this.controls[EQ_MID].getValue() / 50f,
				this.controls[EQ_HIGH].getValue() / 50f);
	}
}
