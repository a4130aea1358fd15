package solvato;

import com.solvato.preferences.SystemPreferences;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;

/**
 * Options page of the audio setup: the main mode (modes the edition lacks are greyed out), one
 * soundcard for every output at once or one for each output, and the latency of the main and the
 * monitor outputs.
 */
public final class AudioPanel extends BasePanel {
	private static final int MIN_LATENCY = 1;
	private static final int MAX_LATENCY = 200;

	SystemPreferences settings = SystemPreferences.getInstance();
	ModeComboBox modeComboBox;
	/** Sets every linked box below it to its own soundcard. */
	PresetComboBox masterComboBox;
	/** Deck 1 main, deck 1 monitor, deck 2 main, deck 2 monitor, preview player. */
	PresetComboBox firstLinkedComboBox;
	PresetComboBox secondLinkedComboBox;
	PresetComboBox thirdLinkedComboBox;
	PresetComboBox fourthLinkedComboBox;
	PresetComboBox fifthLinkedComboBox;
	LatencySlider latencySlider;
	/** The monitor output's latency. */
	LatencySlider secondarySlider;

	public AudioPanel() {
		Translator translator = Translator.getInstance();
		String[] soundcards = AudioDevices.getInstance().getPlaybackDevices();

		modeComboBox = new ModeComboBox();
		modeComboBox.setModel(new DefaultComboBoxModel(MainMode.getAll()));
		masterComboBox = new PresetComboBox(soundcards);
		firstLinkedComboBox = new PresetComboBox(soundcards);
		secondLinkedComboBox = new PresetComboBox(soundcards);
		thirdLinkedComboBox = new PresetComboBox(soundcards);
		fourthLinkedComboBox = new PresetComboBox(soundcards);
		fifthLinkedComboBox = new PresetComboBox(soundcards);
		masterComboBox.addItemListener(new ComboSyncListener(this));

		latencySlider = new LatencySlider(MIN_LATENCY, MAX_LATENCY, settings.audio_getLatency());
		latencySlider.addMouseListener(new LatencyResetListener(this));
		latencySlider.addMouseWheelListener(new LatencySliderWheelListener(this));
		latencySlider.addChangeListener(new SettingsChangeListener(this));
		secondarySlider = new LatencySlider(MIN_LATENCY, MAX_LATENCY, settings.audio_getMonitorLatency());
		secondarySlider.addMouseWheelListener(new SliderWheelListener(this));
		secondarySlider.addChangeListener(new SettingsChangeListener(this));

		JXPanel page = new JXPanel(new MigLayout("wrap 2", "[][grow,fill]", ""));
		page.setOpaque(false);
		page.setBorder(BorderFactory2.createTitledBorder(translator.getText("setup/audio/jlabel[@id='headline_audio']/text"), page));
		String[] ids = { "mode", "soundcard", "deck1", "deck1_monitor", "deck2", "deck2_monitor", "previewplayer", "latency", "monitor_latency" };
		JComboBox[] boxes = { modeComboBox, masterComboBox, firstLinkedComboBox, secondLinkedComboBox, thirdLinkedComboBox,
			fourthLinkedComboBox, fifthLinkedComboBox };
		for (int i = 0; i < ids.length; i++) {
			page.add(new JLabel(translator.getText("setup/audio/jlabel[@id='" + ids[i] + "']/text")));
			page.add(i < boxes.length ? boxes[i] : i == boxes.length ? latencySlider : secondarySlider);
		}
		showPanel(page);
		loadSelection();
	}

	/**
	 * Stores the latencies as the sliders move.
	 */
	void onSettingsChanged() {
		settings.audio_setLatency(latencySlider.getValue());
		settings.audio_setMonitorLatency(secondarySlider.getValue());
	}

	@Override
	public void loadSelection() {
		modeComboBox.setSelectedIndex(settings.audio_getMode());
		select(firstLinkedComboBox, settings.audio_getSoundcard(0));
		select(secondLinkedComboBox, settings.audio_getSoundcard(1));
		select(thirdLinkedComboBox, settings.audio_getSoundcard(2));
		select(fourthLinkedComboBox, settings.audio_getSoundcard(3));
		select(fifthLinkedComboBox, settings.getPreviewPlayerSoundcard());
		latencySlider.setValue(settings.audio_getLatency());
		secondarySlider.setValue(settings.audio_getMonitorLatency());
	}

	/** Selects the stored index, the last soundcard when fewer are there now. */
	private static void select(JComboBox box, int index) {
		box.setSelectedIndex(Math.min(index, box.getItemCount() - 1));
	}

	@Override
	public boolean saveSettings() {
		settings.audio_setMode(modeComboBox.getSelectedIndex());
		// With no soundcard listed (none there this run) the stored choice stays.
		if (masterComboBox.getItemCount() > 0) {
			settings.audio_setSoundcard(0, firstLinkedComboBox.getSelectedIndex());
			settings.audio_setSoundcard(1, secondLinkedComboBox.getSelectedIndex());
			settings.audio_setSoundcard(2, thirdLinkedComboBox.getSelectedIndex());
			settings.audio_setSoundcard(3, fourthLinkedComboBox.getSelectedIndex());
			settings.setPreviewPlayerSoundcard(fifthLinkedComboBox.getSelectedIndex());
		}
		onSettingsChanged();
		PlayerManager.getInstance().getFirstDeck().openSoundcards();
		PlayerManager.getInstance().getSecondDeck().openSoundcards();
		return false;
	}
}
