package solvato;

import com.solvato.midi.midi_learn.actions.SimpleAction;
import com.solvato.preferences.SystemPreferences;
import com.solvato.preferences.midi.MidiPreferences;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * The actions that controllers and the remote control can run, registered by id, with the state
 * they share: the timers of held buttons, pitch bends and scratches, and pending fader values.
 * The int an action gets is the deck (context) the controller message is for.
 */
public final class DeckController {

	/** Milliseconds between two mixer refreshes while the refresh timer runs. */
	private static final int REFRESH_MS = 200;
	/** Milliseconds between two search steps of a held search button, and the ms one step skips. */
	private static final int SEARCH_MS = 100, SEARCH_STEP_MS = 1000;
	/** Milliseconds without pitch bend or scratch after which the deck's pitch is restored. */
	private static final int PITCH_RESET_MS = 500;
	/** Milliseconds without scratch messages after which scratching ends. */
	private static final int SCRATCH_TIMEOUT_MS = 200;
	/** Milliseconds a fader value waits for the next one before it is applied. */
	private static final int FADER_MS = 50;

	private static DeckController instance;

	private final Map<String, SimpleAction> actions = new LinkedHashMap<String, SimpleAction>();

	/** Timers of held buttons, by the deck the button is for. */
	final Map<Integer, Timer> timers = new HashMap<Integer, Timer>();
	final Map<Integer, Timer> startTimers = new HashMap<Integer, Timer>();
	final Map<Integer, Timer> secondaryTimers = new HashMap<Integer, Timer>();
	/** While a deck's pitch timer runs, pitch bends are ignored (scratching). */
	final Map<Integer, Timer> pitchTimers = new HashMap<Integer, Timer>();
	final Map<Integer, Timer> pitchResetTimers = new HashMap<Integer, Timer>();
	final Map<Integer, Timer> scratchTimers = new HashMap<Integer, Timer>();
	final Map<Integer, Boolean> scratchActive = new HashMap<Integer, Boolean>();
	/** System.nanoTime() of a deck's last scratch message, -1 for none. */
	final Map<Integer, Long> scratchLastTime = new HashMap<Integer, Long>();
	/** Fader values not applied yet, by channel (1, 2: decks, 3: preview player). */
	final Map<Integer, FaderValue> faderValues = new HashMap<Integer, FaderValue>();
	private final Map<Integer, Timer> faderTimers = new HashMap<Integer, Timer>();

	/** How far the jogwheels have turned since the scratch began, in jogwheel steps. */
	double scratchOffset;
	/** Jogwheel steps per turn of the virtual record. */
	double scratchScale = 128;
	/** The record's speed when the hand doesn't move it, in thousandths of normal speed. */
	int baseVelocity;
	/** Whether scratches move the record (vinyl mode). */
	boolean virtualVelocityEnabled;
	/** Set once a load button has loaded the selected file. */
	boolean selectedFileLoaded;

	/**
	 * @return the registry, created on first use
	 */
	public static synchronized DeckController getActionManager() {
		if (instance == null) {
			instance = new DeckController();
		}
		return instance;
	}

	private DeckController() {
		register(new ClearPlaylistItemAction(this, "ACTION_CLEAR_PLAYLIST_ITEM"));
		register(new ClickFirstToolbarAction(this, "ACTION_CLICK_FIRST_TOOLBAR"));
		register(new ClickPlaylistCellAction(this, "ACTION_CLICK_PLAYLIST_CELL"));
		register(new ClickPlaylistColumnAction(this, "ACTION_CLICK_PLAYLIST_COLUMN"));
		register(new ClickPlaylistRowAction(this, "ACTION_CLICK_PLAYLIST_ROW"));
		register(new ClickPlaylistTileAction(this, "ACTION_CLICK_PLAYLIST_TILE"));
		register(new ClickSecondToolbarAction(this, "ACTION_CLICK_SECOND_TOOLBAR"));
		register(new ClickSessionControlAction(this, "ACTION_CLICK_SESSION_CONTROL"));
		register(new DeckSelectAction(this, "ACTION_DECK_SELECT"));
		register(new DeselectChannelButtonAction(this, "ACTION_DESELECT_CHANNEL_BUTTON"));
		register(new DeselectFirstToolbarAction(this, "ACTION_DESELECT_FIRST_TOOLBAR"));
		register(new DeselectIfSelectedAction(this, "ACTION_DESELECT_IF_SELECTED"));
		register(new DeselectSecondToolbarAction(this, "ACTION_DESELECT_SECOND_TOOLBAR"));
		register(new DeselectToolbarItemAction(this, "ACTION_DESELECT_TOOLBAR_ITEM"));
		register(new DisablePlaylistItemAction(this, "ACTION_DISABLE_PLAYLIST_ITEM"));
		register(new EnablePlaylistItemAction(this, "ACTION_ENABLE_PLAYLIST_ITEM"));
		register(new FlushAction(this, "ACTION_FLUSH"));
		register(new FocusNextAction(this, "ACTION_FOCUS_NEXT"));
		register(new FocusPreviousAction(this, "ACTION_FOCUS_PREVIOUS"));
		register(new PausePlaybackAction(this, "ACTION_PAUSE_PLAYBACK"));
		register(new PlaybackFlag100Action(this, "ACTION_PLAYBACK_FLAG100"));
		register(new PlaybackFlag16Action(this, "ACTION_PLAYBACK_FLAG16"));
		register(new PlaybackFlag32Action(this, "ACTION_PLAYBACK_FLAG32"));
		register(new PlaybackFlag64Action(this, "ACTION_PLAYBACK_FLAG64"));
		register(new PlaybackFlag8Action(this, "ACTION_PLAYBACK_FLAG8"));
		register(new PrimaryButtonAction(this, "ACTION_PRIMARY_BUTTON"));
		register(new ResetSettingsAction(this, "ACTION_RESET_SETTINGS"));
		register(new SecondaryButtonAction(this, "ACTION_SECONDARY_BUTTON"));
		register(new SelectChannelButtonAction(this, "ACTION_SELECT_CHANNEL_BUTTON"));
		register(new SelectFirstToolbarAction(this, "ACTION_SELECT_FIRST_TOOLBAR"));
		register(new SelectIfUnselectedAction(this, "ACTION_SELECT_IF_UNSELECTED"));
		register(new SelectSecondToolbarAction(this, "ACTION_SELECT_SECOND_TOOLBAR"));
		register(new SelectToolbarItemAction(this, "ACTION_SELECT_TOOLBAR_ITEM"));
		register(new SetChannelMode4Action(this, "ACTION_SET_CHANNEL_MODE4"));
		register(new SetChannelMode5Action(this, "ACTION_SET_CHANNEL_MODE5"));
		register(new SetChannelOption0Action(this, "ACTION_SET_CHANNEL_OPTION0"));
		register(new SetChannelOption1Action(this, "ACTION_SET_CHANNEL_OPTION1"));
		register(new SetChannelOption2Action(this, "ACTION_SET_CHANNEL_OPTION2"));
		register(new SetChannelOption3Action(this, "ACTION_SET_CHANNEL_OPTION3"));
		register(new SetChannelOption4Action(this, "ACTION_SET_CHANNEL_OPTION4"));
		register(new SetChannelOption5Action(this, "ACTION_SET_CHANNEL_OPTION5"));
		register(new SetGroupParam0Action(this, "ACTION_SET_GROUP_PARAM0"));
		register(new SetGroupParam1Action(this, "ACTION_SET_GROUP_PARAM1"));
		register(new SetGroupParam2Action(this, "ACTION_SET_GROUP_PARAM2"));
		register(new SetGroupParam3Action(this, "ACTION_SET_GROUP_PARAM3"));
		register(new SetGroupParam4Action(this, "ACTION_SET_GROUP_PARAM4"));
		register(new SetGroupParam5Action(this, "ACTION_SET_GROUP_PARAM5"));
		register(new SetPlaylistItemAction(this, "ACTION_SET_PLAYLIST_ITEM"));
		register(new SetSendLevel2Action(this, "ACTION_SET_SEND_LEVEL2"));
		register(new SetSendLevel3Action(this, "ACTION_SET_SEND_LEVEL3"));
		register(new SetSendLevel4Action(this, "ACTION_SET_SEND_LEVEL4"));
		register(new SetSendLevel5Action(this, "ACTION_SET_SEND_LEVEL5"));
		register(new SetTrackParam0Action(this, "ACTION_SET_TRACK_PARAM0"));
		register(new SetTrackParam1Action(this, "ACTION_SET_TRACK_PARAM1"));
		register(new SetTrackParam2Action(this, "ACTION_SET_TRACK_PARAM2"));
		register(new SetTrackParam3Action(this, "ACTION_SET_TRACK_PARAM3"));
		register(new SetTrackParam4Action(this, "ACTION_SET_TRACK_PARAM4"));
		register(new SetTrackParam5Action(this, "ACTION_SET_TRACK_PARAM5"));
		register(new StartPlaybackAction(this, "ACTION_START_PLAYBACK"));
		register(new StartSecondaryTimerAction(this, "ACTION_START_SECONDARY_TIMER"));
		register(new StartTimerAction(this, "ACTION_START_TIMER"));
		register(new StartTimerAction2(this, "ACTION_START_TIMER2"));
		register(new StopSecondaryTimerAction(this, "ACTION_STOP_SECONDARY_TIMER"));
		register(new StopTimerAction(this, "ACTION_STOP_TIMER"));
		register(new StopTimerAction2(this, "ACTION_STOP_TIMER2"));
		register(new TogglePlaylistTileAction(this, "ACTION_TOGGLE_PLAYLIST_TILE"));
		register(new TriggerChannelButtonAction(this, "ACTION_TRIGGER_CHANNEL_BUTTON"));
		register(new TriggerPrimaryButtonAction(this, "ACTION_TRIGGER_PRIMARY_BUTTON"));
		register(new TriggerSecondaryButtonAction(this, "ACTION_TRIGGER_SECONDARY_BUTTON"));
		register(new PitchBendAction(this, ActionLookup.ACTION_SP_JOGWHEEL_PITCHBEND.id, false));
		register(new PitchBendAction(this, "ACTION_SP_PITCHBEND", false));
		register(new ScratchAction(this, ActionLookup.ACTION_SP_JOGWHEEL_SCRATCHING.id, false));
		register(new ScratchAction(this, "ACTION_SP_SCRATCHING", false));
		// The controls a MIDI map moves with a controller's value (SliderAction), and its switches.
		register(new VolumeSliderAction("ACTION_VOLUME_SLIDER"));
		register(new GainSliderAction("ACTION_GAIN_SLIDER"));
		register(new TrimSliderAction("ACTION_TRIM_SLIDER"));
		register(new PanSliderAction("ACTION_PAN_SLIDER"));
		register(new FilterSliderAction("ACTION_FILTER_SLIDER"));
		register(new FilterTwoSliderAction("ACTION_FILTER_TWO_SLIDER"));
		register(new EffectSliderAction("ACTION_EFFECT_SLIDER"));
		register(new ReverbSliderAction("ACTION_REVERB_SLIDER"));
		register(new DelaySliderAction("ACTION_DELAY_SLIDER"));
		register(new CrossfadeSliderAction("ACTION_CROSSFADE_SLIDER"));
		register(new MuteAction("ACTION_MUTE"));
		register(new SoloAction("ACTION_SOLO"));
		register(new RecordAction("ACTION_RECORD"));
		register(new StopAction("ACTION_STOP"));
		register(new PauseAction("ACTION_PAUSE"));
		register(new ResetAction("ACTION_RESET"));
		register(new ToggleAction("ACTION_TOGGLE"));
		for (int deck = 1; deck <= 2; deck++) {
			getChannel(deck).getToggleButton().addActionListener(new ChannelCommandListener(this, deck));
			getChannel(deck).getCommand().execute();
		}
	}

	private void register(SimpleAction action) {
		this.actions.put(action.getId(), action);
	}

	/**
	 * @return the action registered under id, or null
	 */
	public SimpleAction getAction(String id) {
		return this.actions.get(id);
	}

	/**
	 * Runs the action registered under id, as a controller message asks: a pitch bend or scratch
	 * gets the deck and the message's value, any other action the deck.
	 *
	 * @param isJogwheel whether the message comes from a jogwheel (value = direction of a step)
	 */
	public void perform(String id, int deck, int value, boolean isJogwheel) {
		SimpleAction action = this.actions.get(id);
		if (action instanceof PitchBendAction) {
			((PitchBendAction) action).applyPitchBend(deck, value, isJogwheel);
		} else if (action instanceof ScratchAction) {
			((ScratchAction) action).applyScratch(deck, value, isJogwheel);
		} else if (action != null) {
			action.actionPerformed(deck);
		}
	}

	public static Deck getDeck(int deck) {
		return PlayerManager.getInstance().getDeck(deck);
	}

	/**
	 * @return the mixer channel of deck 1 or 2
	 */
	public static MixerChannel getChannel(int deck) {
		return Mixer.getInstance().getChannel(deck);
	}

	/**
	 * @return a timer that refreshes the mixer while it runs
	 */
	static Timer createTimer(DeckController controller) {
		return new Timer(REFRESH_MS, new MixerRefreshListener(controller));
	}

	/**
	 * @return a timer that moves the active deck forward while it runs (held search button)
	 */
	static Timer createStartTimer(DeckController controller) {
		return new Timer(SEARCH_MS, new SearchListener(SEARCH_STEP_MS));
	}

	/**
	 * @return a timer that moves the active deck back while it runs
	 */
	static Timer createSecondaryTimer(DeckController controller) {
		return new Timer(SEARCH_MS, new SearchListener(-SEARCH_STEP_MS));
	}

	/**
	 * @return a timer that does nothing itself: a deck's pitch bends wait while it runs
	 */
	static Timer createPitchTimer(DeckController controller) {
		Timer timer = new Timer(PITCH_RESET_MS, null);
		timer.setRepeats(false);
		return timer;
	}

	/**
	 * @return a timer that ends the deck's pitch bend or scratch when it fires
	 */
	static Timer createPitchResetTimer(DeckController controller, int deck) {
		Timer timer = new Timer(PITCH_RESET_MS, new PitchResetListener(deck));
		timer.setRepeats(false);
		return timer;
	}

	/**
	 * @return a timer that ends the deck's scratch when it fires
	 */
	static Timer createScratchTimer(DeckController controller, int deck) {
		Timer timer = new Timer(SCRATCH_TIMEOUT_MS, new ScratchStopListener(controller, deck));
		timer.setRepeats(false);
		return timer;
	}

	/**
	 * Begins a scratch on a deck: the record is held and moved by the jogwheel from here, in vinyl
	 * mode.
	 */
	static void startScratch(DeckController controller, int deck) {
		controller.scratchActive.put(deck, true);
		controller.scratchLastTime.put(deck, Long.valueOf(-1));
		controller.scratchOffset = 0;
		controller.virtualVelocityEnabled = SystemPreferences.getInstance().isVinylMode();
	}

	void stopScratch(int deck) {
		this.scratchActive.put(deck, false);
	}

	/**
	 * @return the pitch step of one jogwheel step (the jogwheel pitch offset setting), in the
	 *         direction of the turn
	 */
	static int computePitchOffset(DeckController controller, int deck, boolean positive) {
		int offset = (int) Math.round(MidiPreferences.getInstance().getJogwheelPitchOffset());
		return positive ? offset : -offset;
	}

	/**
	 * Applies the mixer's controls to the decks again.
	 */
	static void refreshMixer(DeckController controller) {
		MixerPanel mixer = AudioEngine.getInstance().getMixer();
		mixer.refreshMaster();
		mixer.refreshCrossfader();
	}

	/**
	 * Applies one channel's controls to its deck again.
	 */
	static void refreshChannel(DeckController controller, int deck) {
		Mixer.getInstance().refresh(getChannel(deck));
	}

	/**
	 * Sets the mixer back: every control of both channels to its start value, the crossfader to
	 * the middle.
	 */
	static void resetMixer(DeckController controller) {
		for (int control = 0; control <= MixerChannel.EQ_HIGH; control++) {
			Mixer.getInstance().leftPlayer.reset(control);
			Mixer.getInstance().rightPlayer.reset(control);
		}
		Slider crossfader = AudioEngine.getInstance().getMixer().getCrossfader();
		crossfader.stopFading();
		crossfader.setValue((crossfader.getMinimum() + crossfader.getMaximum()) / 2);
	}

	/**
	 * Applies the waiting fader values now.
	 */
	static void flush(DeckController controller) {
		for (Map.Entry<Integer, Timer> fader : controller.faderTimers.entrySet()) {
			if (fader.getValue().isRunning()) {
				fader.getValue().stop();
				new FaderListener(controller, fader.getKey()).actionPerformed(null);
			}
		}
	}

	/**
	 * Makes the deck whose panel holds the keyboard focus the active deck.
	 */
	static void refreshFocus(DeckController controller) {
		Component focused = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
		DeckPanel panel = (DeckPanel) SwingUtilities.getAncestorOfClass(DeckPanel.class, focused);
		if (panel != null) {
			panel.deck.player.getSelectButton().setSelected(true);
		}
	}

	/**
	 * Rates the track on a deck.
	 *
	 * @param stars 0 to 5
	 */
	static void setTrackParam(DeckController controller, int deck, int stars) {
		Track2 track = getDeck(deck).getTrack();
		if (track != null) {
			track.setRating(stars);
			FileArchive.getInstance().saveTrack(track);
		}
	}

	/**
	 * Sets one control of both channels back to its start value.
	 */
	static void setGroupParam(DeckController controller, int deck, int control) {
		Mixer.getInstance().leftPlayer.reset(control);
		Mixer.getInstance().rightPlayer.reset(control);
	}

	/**
	 * Sets a channel's fader to a level; the value is applied once no other comes for a moment.
	 *
	 * @param channel 1, 2: the decks' volume, in fifths of full volume; 3: the preview player's
	 *        rating, in stars
	 */
	static void setSendLevel(DeckController controller, int channel, int level) {
		FaderValue fader = controller.faderValues.get(channel);
		if (fader == null) {
			fader = new FaderValue();
			controller.faderValues.put(channel, fader);
		}
		fader.value = channel == 3 ? level : level / 5.0;
		Timer timer = controller.faderTimers.get(channel);
		if (timer == null) {
			timer = new Timer(FADER_MS, new FaderListener(controller, channel));
			timer.setRepeats(false);
			controller.faderTimers.put(channel, timer);
		}
		timer.restart();
	}
}
