package solvato;

import com.solvato.preferences.SystemPreferences;
import com.solvato.preferences.midi.MidiPreferences;

import java.util.HashMap;
import java.util.Map;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JToggleButton;

import net.miginfocom.swing.MigLayout;

/**
 * The mixer's view: a strip per deck (EQ high, mid, low, gain, pan, volume, cue), the master
 * volume, the crossfader and the crossfade time, the talk-over of the two inputs and the master
 * AGC.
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

	/** The MIDI mode of the built-in console, and whether the controller's EQ knobs work as EQ or filter. */
	final JComboBox consoleMidiModeBox = new JComboBox(new Object[] { new MidiModeItem(0, "Console mode 1"),
			new MidiModeItem(1, "Console mode 2"), new MidiModeItem(2, "Console mode 3") });
	final JToggleButton eqOnButton = new JToggleButton("EQ");
	final JToggleButton eqOffButton = new JToggleButton("filter");

	/** The inputs' slots, numbered as the inputs setup numbers them (input 1 is slot 4). */
	static final int FIRST_INPUT = 4, LAST_INPUT = 5;
	/** The output an input is heard on; an input on the monitor only doesn't talk over. */
	private static final String[] INPUT_MODES = { "main", "monitor" };
	/** The mode chosen for each input, by slot. */
	static final Map<Integer, Integer> modeSelections = new HashMap<Integer, Integer>();

	/** Whether the decks are lowered by themselves while an input is on air (TOV auto mode). */
	final JCheckBox autoModeBox = new JCheckBox("auto talk-over");
	/** The input the talk button puts on air: the one whose mode was chosen last. */
	int playSlot = FIRST_INPUT;
	/** The input its own button puts on air. */
	int defaultSlot = FIRST_INPUT;
	private final JToggleButton talkButton = new JToggleButton("talk");
	private final JToggleButton defaultButton = new JToggleButton("mic 1");

	MixerPanel() {
		setLayout(new MigLayout("insets 4, gap 4", "[][][]", "[][grow,fill][][][][]"));
		addStrip(this.mixerEngine.leftPlayer, "cell 0 0 1 2");
		add(new JLabel("master"), "cell 1 0");
		add(this.masterSlider, "cell 1 1, growy");
		addStrip(this.mixerEngine.rightPlayer, "cell 2 0 1 2");
		this.slider.setMinorTickSpacing(5);
		add(this.slider, "cell 0 2 3 1, growx");
		add(new JLabel("fade ms"), "cell 0 3");
		add(this.timeSlider, "cell 1 3 2 1, growx");
		addControllerModes();
		addTalkOver();
		addAgc();

		this.masterSlider.addChangeListener(new MasterRefreshListener(this));
		this.slider.addChangeListener(new CrossfaderRefreshListener(this));
		this.slider.addMouseWheelListener(new MouseWheelSliderListener(this));
		this.timeSlider.addChangeListener(new TimeRefreshListener(this));
		refreshTime();
		refreshMaster();
		refreshCrossfader();
	}

	/**
	 * Shows the controller modes as stored, puts them in force and lets the user change them (with
	 * the MIDI control feature).
	 */
	private void addControllerModes() {
		MidiPreferences preferences = MidiPreferences.getInstance();
		this.consoleMidiModeBox.setSelectedIndex(preferences.getConsoleMidiMode());
		EqController.setConsoleMidiMode(preferences.getConsoleMidiMode());
		ButtonGroup eqModes = new ButtonGroup();
		eqModes.add(this.eqOnButton);
		eqModes.add(this.eqOffButton);
		(preferences.isEqMode() ? this.eqOnButton : this.eqOffButton).setSelected(true);
		EqController.setEqMode(preferences.isEqMode() ? 0 : 1);
		this.consoleMidiModeBox.addItemListener(new ConsoleMidiModeListener(this));
		this.eqOnButton.addItemListener(new EqOnListener(this));
		this.eqOffButton.addItemListener(new EqOffListener(this));
		boolean available = Features.isAvailable(4);
		this.consoleMidiModeBox.setEnabled(available);
		this.eqOnButton.setEnabled(available);
		this.eqOffButton.setEnabled(available);
		add(this.consoleMidiModeBox, "cell 0 4");
		add(this.eqOnButton, "cell 1 4");
		add(this.eqOffButton, "cell 2 4");
	}

	/**
	 * Shows the inputs' modes and the auto mode as chosen before and puts them in force.
	 */
	private void addTalkOver() {
		JPanel section = new JPanel(new MigLayout("insets 0, gap 4, wrap 6"));
		for (int slot = FIRST_INPUT; slot <= LAST_INPUT; slot++) {
			PresetComboBox box = new PresetComboBox(INPUT_MODES);
			Integer mode = modeSelections.get(slot);
			box.setSelectedIndex(mode == null ? 0 : mode);
			applyMode(this, slot, box.getSelectedIndex());
			box.addItemListener(slot == FIRST_INPUT ? new ModeSelectListener4(this, box)
					: new ModeSelectListener(this, slot, box));
			section.add(new JLabel("mic " + (slot - FIRST_INPUT + 1)));
			section.add(box);
			JButton setup = new JButton("...");
			setup.addActionListener(new InputSetupListener(this, slot));
			section.add(setup);
		}
		this.playSlot = FIRST_INPUT;
		this.talkButton.addActionListener(new PlayButtonListener(this));
		this.defaultButton.addActionListener(new DefaultSlotPlayListener(this));
		this.autoModeBox.setSelected(SystemPreferences.getInstance().mixer_isTalkOverAuto());
		this.mixerEngine.setTOVAutoMode(this.autoModeBox.isSelected());
		this.autoModeBox.addItemListener(new AutoModeListener(this));
		section.add(this.talkButton);
		section.add(this.defaultButton);
		section.add(this.autoModeBox, "span 4");
		add(section, "cell 0 5 3 1");
		refreshTalkButtons();
	}

	/**
	 * The master AGC: its switch (as stored) and its presets, settings files and panel.
	 */
	private void addAgc() {
		AgcCallback callback = new AgcCallback(null);
		// making the AGC panel sends its setting to the engine, before the stored switch turns AGC on
		AgcPanel.getInstance(callback);
		AgcToggleButton agcButton = new AgcToggleButton();
		agcButton.setText("AGC");
		agcButton.readState();
		JButton presetButton = new JButton("AGC ...");
		presetButton.setComponentPopupMenu(new AgcPresetMenu(callback));
		presetButton.addActionListener(new AgcMenuListener(presetButton));
		add(agcButton, "cell 0 6");
		add(presetButton, "cell 1 6 2 1");
	}

	/**
	 * Puts the input's mode in force; the talk button then acts on that input.
	 *
	 * @param mode an index of INPUT_MODES
	 */
	static void applyMode(MixerPanel panel, int slot, int mode) {
		panel.mixerEngine.setInputOnMain(slot, mode == 0);
		panel.playSlot = slot;
		panel.refreshTalkButtons();
	}

	/**
	 * Puts an input on air, or takes it off.
	 */
	void play(int slot) {
		this.mixerEngine.toggleInput(slot);
		refreshTalkButtons();
	}

	/**
	 * Keeps the auto mode for the next start.
	 */
	void setAutoMode(boolean auto) {
		SystemPreferences.getInstance().mixer_setTalkOverAuto(auto);
	}

	private void refreshTalkButtons() {
		this.talkButton.setSelected(this.mixerEngine.isOnAir(this.playSlot));
		this.defaultButton.setSelected(this.mixerEngine.isOnAir(this.defaultSlot));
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

	/**
	 * @return the Auto DJ bar: AutoMix and next track
	 */
	public MainToolbar getControls() {
		return MainToolbar.getInstance();
	}

	/**
	 * @return the crossfade time in ms
	 */
	public int getFadeTime() {
		return this.fadeTime;
	}

	void refreshTime() {
		this.fadeTime = this.timeSlider.getValue();
	}
}
