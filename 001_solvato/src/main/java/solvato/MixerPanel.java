package solvato;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;

import net.miginfocom.swing.MigLayout;

/**
 * The mixer's view: a strip per deck (EQ high, mid, low, gain, pan, volume, cue), the master
 * volume, the crossfader and the crossfade time.
 */
public final class MixerPanel extends JPanel {

	private static final String[] CONTROL_NAMES = { "vol", "gain", "pan", "low", "mid", "high" };

	final Mixer mixerEngine = Mixer.getInstance();

	/** The crossfader; its minimum is the left end (deck 1). */
	final Slider slider = new Slider();

	private final JSlider masterSlider = new JSlider(JSlider.VERTICAL, 0, 100, 100);

	/** The crossfade time in ms. */
	private final JSlider timeSlider = new JSlider(0, 10000, 3000);
	private int fadeTime;

	MixerPanel() {
		setLayout(new MigLayout("insets 4, gap 4", "[][][]", "[][grow,fill][][]"));
		addStrip(this.mixerEngine.leftPlayer, "cell 0 0 1 2");
		add(new JLabel("master"), "cell 1 0");
		add(this.masterSlider, "cell 1 1, growy");
		addStrip(this.mixerEngine.rightPlayer, "cell 2 0 1 2");
		this.slider.setMinorTickSpacing(5);
		add(this.slider, "cell 0 2 3 1, growx");
		add(new JLabel("fade ms"), "cell 0 3");
		add(this.timeSlider, "cell 1 3 2 1, growx");

		this.masterSlider.addChangeListener(new MasterRefreshListener(this));
		this.slider.addChangeListener(new CrossfaderRefreshListener(this));
		this.slider.addMouseWheelListener(new MouseWheelSliderListener(this));
		this.timeSlider.addChangeListener(new TimeRefreshListener(this));
		refreshTime();
		refreshMaster();
		refreshCrossfader();
	}

	private void addStrip(MixerChannel channel, String cell) {
		JPanel strip = new JPanel(new MigLayout("insets 0, gap 2, wrap 6", "[]", "[][grow,fill][]"));
		for (int i = MixerChannel.EQ_HIGH; i >= 0; i--) {
			strip.add(new JLabel(CONTROL_NAMES[i]));
		}
		for (int i = MixerChannel.EQ_HIGH; i >= 0; i--) {
			strip.add(channel.getControl(i), "growy");
			channel.getControl(i).addChangeListener(new VolumeRefreshListener(this));
		}
		strip.add(channel.getToggleButton(), "span 6, center");
		add(strip, cell);
	}

	/**
	 * @return the crossfader
	 */
	public Slider getCrossfader() {
		return this.slider;
	}

	/**
	 * Moves the crossfader to a deck's end.
	 *
	 * @param animate whether it glides there over the crossfade time instead of jumping
	 * @param whenDone run when the crossfader has arrived; may be null
	 */
	public void fadeTo(boolean animate, Deck deck, Runnable whenDone) {
		int target = deck.getDeckNumber() == 1 ? this.slider.getMinimum() : this.slider.getMaximum();
		if (animate) {
			this.slider.fadeTo(target, this.fadeTime, whenDone);
		} else {
			this.slider.stopFading();
			this.slider.setValue(target);
			if (whenDone != null) {
				whenDone.run();
			}
		}
	}

	void refreshCrossfader() {
		this.mixerEngine.setCrossfader((this.slider.getValue() - this.slider.getMinimum())
				/ (double) (this.slider.getMaximum() - this.slider.getMinimum()));
	}

	/**
	 * Applies the channels' controls to the decks.
	 */
	void refreshVolume() {
		this.mixerEngine.refresh();
	}

	void refreshMaster() {
		this.mixerEngine.setMasterVolume(this.masterSlider.getValue() / 100.0);
	}

	void refreshTime() {
		this.fadeTime = this.timeSlider.getValue();
	}
}
