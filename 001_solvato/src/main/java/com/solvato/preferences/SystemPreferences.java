package com.solvato.preferences;

import com.solvato.app.AppPreferences;
import com.solvato.main.ListsEnum;

import java.awt.Color;
import java.awt.Font;
import java.awt.Point;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.prefs.BackingStoreException;
import java.util.prefs.PreferenceChangeListener;
import java.util.prefs.Preferences;

import javax.swing.KeyStroke;

import solvato.LightController;
import solvato.PreferencesSource;
import solvato.TrackAction;

/**
 * The program's settings, kept with java.util.prefs, and the folders below the application data
 * folder. A getter returns its default while nothing is stored; listeners hear of each change by its
 * key (e.g. "remotecontrol.psw").
 */
public final class SystemPreferences extends SolvaToPreferences {

	/** The skin used when none is chosen, a folder holding skin.xml. */
	private static final String DEFAULT_SKIN = "/res/skins/default";

	private static SystemPreferences instance;

	/** States of the user conditions (MIDI shift layers) by id and deck, for this run only. */
	private final Map<String, Integer> userConditions = new ConcurrentHashMap<String, Integer>();

	public static synchronized SystemPreferences getInstance() {
		if (instance == null) {
			instance = new SystemPreferences();
		}
		return instance;
	}

	private SystemPreferences() {
		super(PreferencesSource.get());
	}

	/** The application's root node, holding these settings and the other preferences' nodes. */
	public static Preferences getUM3Preferences() {
		return Preferences.userNodeForPackage(SystemPreferences.class);
	}

	@Override
	public Preferences getAppPreferences() {
		return getUM3Preferences();
	}

	/**
	 * Called around a rebuild of the shortcuts with the skin state; nothing in the program reads
	 * the flag, so it is not kept.
	 */
	public static void refreshShortcuts(boolean refreshing) {
	}

	public void addPreferencesChangeListener(PreferenceChangeListener listener) {
		preferences.addPreferenceChangeListener(listener);
	}

	// ----- storing, reset, export and import

	public void save() {
		try {
			preferences.flush();
		} catch (BackingStoreException e) {
			logger.log(Level.WARNING, "", e);
		}
	}

	/** Removes every stored setting, so each getter gives its default again. */
	public void resetPreferences() {
		try {
			preferences.clear();
			createDefaultPreferences();
			preferences.flush();
		} catch (BackingStoreException e) {
			logger.log(Level.WARNING, "", e);
		}
	}

	/** Writes these settings and those of the nodes below (MIDI, importer) to an XML file. */
	public void exportPreferences(File file) {
		try (OutputStream out = new FileOutputStream(file)) {
			getUM3Preferences().exportSubtree(out);
		} catch (Exception e) {
			logger.log(Level.WARNING, "", e);
		}
	}

	/** Reads settings written by exportPreferences back; keys not in the file keep their values. */
	public void importPreferences(File file) {
		try (InputStream in = new FileInputStream(file)) {
			Preferences.importPreferences(in);
		} catch (Exception e) {
			logger.log(Level.WARNING, "", e);
		}
	}

	// ----- application

	public String getAppNameAndVersion() {
		return appInfo.getAppName() + " " + getAppVersion();
	}

	public String getAppWebsite() {
		return appInfo.getAppWebsite();
	}

	/** The jar (or classes folder) the program runs from, opened again for a restart. */
	public File getApplicationExecutableFile() {
		try {
			return new File(SystemPreferences.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		} catch (Exception e) {
			logger.log(Level.WARNING, "", e);
			return null;
		}
	}

	// ----- folders and files

	public File getAppDataDirectory() {
		File dir = AppPreferences.GetApplicationDataDirectory(appInfo);
		dir.mkdirs();
		return dir;
	}

	private File folder(String name) {
		File dir = new File(getAppDataDirectory(), name);
		dir.mkdirs();
		return dir;
	}

	public File getUMDataDirectory() {
		return folder("data");
	}

	public File getAppPluginsDirectory() {
		return folder("plugins");
	}

	/** The address the video-site plugin's updates are asked for. */
	public String getYouTubePluginUpdateUrl() {
		return preferences.get("youtube.update_url", "http://www.updates.example/app/youtube.php");
	}

	public File getMidiMapUserDirectory() {
		return folder("midimaps");
	}

	public File getIPodDownloadsDirectory() {
		return folder("downloads");
	}

	public File fa_getCurrentFileArchiveBackupsDirectory() {
		return folder("backups");
	}

	public File sp_getWaveformCacheDirectory() {
		return folder("waveforms");
	}

	/** The pictures of the tracks' tags, written there for the cover panel. */
	public File getCoverCacheDirectory() {
		return folder("covers");
	}

	public File g_getGenresListFile() {
		return new File(getUMDataDirectory(), "genres.txt");
	}

	public File g_getDanceStyleListFile() {
		return new File(getUMDataDirectory(), "dancestyles.txt");
	}

	public File getDefaultUserMusicDir() {
		return new File(System.getProperty("user.home"), "Music");
	}

	public File getLastDirectory() {
		return new File(preferences.get("fc.last_directory", System.getProperty("user.home")));
	}

	public File fa_getITunesLocation() {
		return new File(preferences.get("fa.itunes_location",
				new File(getDefaultUserMusicDir(), "iTunes/iTunes Music Library.xml").getPath()));
	}

	// ----- skin

	public File getDefaultSkinAsFile() {
		URL url = SystemPreferences.class.getResource(DEFAULT_SKIN);
		try {
			return new File(url.toURI());
		} catch (Exception e) {
			return new File(url.getFile());
		}
	}

	/** The default skin when defaultSkin is set, else the chosen one; getFile() gives its path. */
	public URL getSkin(boolean defaultSkin) {
		String path = defaultSkin ? null : preferences.get("gui.skin", null);
		try {
			return new URL("file", "", path != null ? path : getDefaultSkinAsFile().getAbsolutePath());
		} catch (MalformedURLException e) {
			throw new IllegalStateException(e);
		}
	}

	public void setSkin(File skin) {
		preferences.put("gui.skin", skin.getAbsolutePath());
	}

	// ----- window and general

	/** The chosen (else the system's) locale when a translation supports it, else English. */
	public Locale getLocale() {
		Locale locale = Locale.forLanguageTag(preferences.get("gui.locale", Locale.getDefault().toLanguageTag()));
		return isLocaleSupported(SystemPreferences.class.getResource("/i18n/" + locale.getLanguage() + ".xml"))
				? locale : Locale.ENGLISH;
	}

	public boolean g_getFullscreen() {
		return preferences.getBoolean("gui.fullscreen", false);
	}

	public void g_setFullscreen(boolean fullscreen) {
		preferences.putBoolean("gui.fullscreen", fullscreen);
	}

	/** Whether the program runs in its virtual environment (full-screen overlays). */
	public boolean isVE() {
		return preferences.getBoolean("gui.ve", false);
	}

	public Font gui_getTableFont() {
		return Font.decode(preferences.get("gui.table.font", "Dialog-PLAIN-12"));
	}

	public boolean gui_isUseMultiColumnSort() {
		return preferences.getBoolean("gui.use_mcs", false);
	}

	public boolean isShowConfirmationOnQuit() {
		return preferences.getBoolean("gui.confirm_quit", false);
	}

	public boolean isCheckForUpdatesOnStartup() {
		return preferences.getBoolean("gui.check_updates", true);
	}

	public boolean isShowErrorReportDialog() {
		return preferences.getBoolean("gui.error_report", false);
	}

	/** Path of the user's picture, null when none is chosen. */
	public String getUserImage() {
		return preferences.get("user.image", null);
	}

	/** @param path the picture's path, null for none */
	public void setUserImage(String path) {
		if (path == null) {
			preferences.remove("user.image");
		} else {
			preferences.put("user.image", path);
		}
	}

	public void setLastUserKeyMapping(File file) {
		preferences.put("gui.last_keymapping", file.getAbsolutePath());
	}

	/**
	 * @return the key mapping file imported or exported last, or null
	 */
	public File getLastUserKeyMapping() {
		String path = preferences.get("gui.last_keymapping", null);
		return path != null ? new File(path) : null;
	}

	// ----- file archive and its table

	/** Model indexes of the table columns hidden until the user shows them, stored as "14,15". */
	public byte[] fa_getDefaultTableHiddenColumns() {
		String[] columns = preferences.get("fa.table.hidden_columns", "14,15,16,19,20,22,23,24,25").split(",");
		byte[] indexes = new byte[columns.length];
		for (int i = 0; i < columns.length; i++) {
			indexes[i] = Byte.parseByte(columns[i].trim());
		}
		return indexes;
	}

	public TrackAction fa_getTableDoubleClickAction() {
		int id = preferences.getInt("fa.table.dblclick_action", TrackAction.ACTION_LOAD_TRACK.id);
		for (TrackAction action : TrackAction.values()) {
			if (action.id == id) {
				return action;
			}
		}
		return TrackAction.ACTION_LOAD_TRACK;
	}

	public void fa_setTableDoubleClickAction(TrackAction action) {
		preferences.putInt("fa.table.dblclick_action", action.id);
	}

	public KeyStroke fa_getPreviewPlayerKeyStroke() {
		return KeyStroke.getKeyStroke(preferences.get("fa.preview_keystroke", "SPACE"));
	}

	public void fa_setPreviewPlayerKeyStroke(KeyStroke stroke) {
		preferences.put("fa.preview_keystroke", stroke.toString());
	}

	public boolean fa_getRenameFilesToArtistMinusTitle() {
		return preferences.getBoolean("fa.rename_files", false);
	}

	/** Format of a renamed file's name, filled with artist and title. */
	public String fa_getRenamePattern() {
		return preferences.get("fa.rename_pattern", "%s - %s");
	}

	public boolean fa_isDisableDnDInFATree() {
		return preferences.getBoolean("fa.tree.disable_dnd", false);
	}

	public boolean fa_isMultiInstanceMode() {
		return preferences.getBoolean("fa.multi_instance", false);
	}

	public boolean fa_isShowGroupAndSubgroups() {
		return preferences.getBoolean("fa.group_and_subgroups", true);
	}

	public boolean isUseFAViewCaching() {
		return preferences.getBoolean("fa.use_view_caching", true);
	}

	public boolean isSaveMetaInformationToFile() {
		return preferences.getBoolean("fa.save_meta_to_file", false);
	}

	public void setSaveMetaInformationToFile(boolean save) {
		preferences.putBoolean("fa.save_meta_to_file", save);
	}

	public int getFileArchiveSearchType() {
		return preferences.getInt("fa.search_type", 0);
	}

	/** Whether the detailed search starts with empty fields; the search dialog's box sets it. */
	public boolean isClearFASearchEnabled() {
		return preferences.getBoolean("fa.clear_search", false);
	}

	public void setClearDetailSearchEnabled(boolean enabled) {
		preferences.putBoolean("fa.clear_search", enabled);
	}

	/** Whether the import dialog shows at start while the library is empty. */
	public boolean isShowEmptyFileArchiveDialog() {
		return preferences.getBoolean("fa.show_empty_dialog", true);
	}

	public void setShowEmptyFileArchiveDialog(boolean show) {
		preferences.putBoolean("fa.show_empty_dialog", show);
	}

	public boolean isFCIncludeSubDirs() {
		return preferences.getBoolean("fc.include_subdirs", true);
	}

	public void setFCIncludeSubDirs(boolean include) {
		preferences.putBoolean("fc.include_subdirs", include);
	}

	public boolean isFCCreateGroupsForDirs() {
		return preferences.getBoolean("fc.create_groups", false);
	}

	public void setFCCreateGroupsForDirs(boolean create) {
		preferences.putBoolean("fc.create_groups", create);
	}

	/** Where music received from a phone goes. */
	public ListsEnum getMusicReceiverList() {
		return ListsEnum.valueOf(preferences.get("receiver.list", ListsEnum.LIST_ONLY_TO_IPOD_GROUP.name()));
	}

	public void setMusicReceiverList(ListsEnum list) {
		preferences.put("receiver.list", list.name());
	}

	// ----- preview player

	public int getPreviewPlayerSoundcard() {
		return preferences.getInt("pp.soundcard", 0);
	}

	public void setPreviewPlayerSoundcard(int soundcard) {
		preferences.putInt("pp.soundcard", soundcard);
	}

	public boolean getPreviewPlayerPinState() {
		return preferences.getBoolean("pp.pinned", false);
	}

	public void setPreviewPlayerPinState(boolean pinned) {
		preferences.putBoolean("pp.pinned", pinned);
	}

	/** Whether the preview player shows the waveform instead of the times. */
	public boolean getPreviewPlayerWaveformMode() {
		return preferences.getBoolean("pp.waveform", false);
	}

	public void setPreviewPlayerWaveformMode(boolean waveformMode) {
		preferences.putBoolean("pp.waveform", waveformMode);
	}

	public boolean getPreviewPlayerKeepPlayingOnChange() {
		return preferences.getBoolean("pp.keep_playing", false);
	}

	/** The pinned player's screen position, null until one is stored. */
	public Point getLastPreviewPlayerLocation() {
		String location = preferences.get("pp.location", null);
		if (location == null) {
			return null;
		}
		String[] xy = location.split(",");
		return new Point(Integer.parseInt(xy[0]), Integer.parseInt(xy[1]));
	}

	public void setLastPreviewPlayerLocation(Point location) {
		preferences.put("pp.location", location.x + "," + location.y);
	}

	// ----- players, mixer and Auto DJ

	public boolean sp_isStartPlayerOnDoubleClick() {
		return preferences.getBoolean("sp.start_on_dblclick", false);
	}

	public int sp_getPitchSliderMode(int deck) {
		return preferences.getInt("sp.pitch_slider_mode." + deck, 0);
	}

	public Color sp_getWaveformColor(int player) {
		return new Color(preferences.getInt("sp.waveform_color." + player, player == 1 ? 0x1E90FF : 0xFF8C00));
	}

	public boolean sp_isBrakePlayersOnQuit() {
		return preferences.getBoolean("sp.brake_on_quit", false);
	}

	public boolean isVinylMode() {
		return preferences.getBoolean("sp.vinyl_mode", false);
	}

	public boolean mixer_isSyncMode() {
		return preferences.getBoolean("mixer.sync_mode", false);
	}

	public boolean mixer_isMoveCrossfaderOnAutoMixStartStop() {
		return preferences.getBoolean("mixer.automix_move_crossfader", false);
	}

	public boolean mixer_isAutoMixEndlessLoop() {
		return preferences.getBoolean("mixer.automix_endless_loop", false);
	}

	/** Whether the mixer's talk-over lowers the decks by itself while an input is on air. */
	public boolean mixer_isTalkOverAuto() {
		return preferences.getBoolean("mixer.talkover_auto", false);
	}

	public void mixer_setTalkOverAuto(boolean auto) {
		preferences.putBoolean("mixer.talkover_auto", auto);
	}

	public boolean master_isAGCEnabled() {
		return preferences.getBoolean("master.agc", false);
	}

	public void master_setAGCEnabled(boolean enabled) {
		preferences.putBoolean("master.agc", enabled);
	}

	/** Whether Auto DJ takes its tracks from the waitlist instead of the decks' playlists. */
	public boolean isWaitlistMode() {
		return preferences.getBoolean("autodj.waitlist_mode", false);
	}

	/** Whether Auto DJ takes a played track out of its list, so that it goes on to the next one. */
	public boolean isRemovePlayedFiles() {
		return preferences.getBoolean("autodj.remove_played", true);
	}

	public boolean isPlayOrder_DJ_Mode() {
		return preferences.getBoolean("autodj.dj_mode", false);
	}

	/**
	 * Marks whether Auto DJ has just been started; nothing in the program reads it, so it is not
	 * kept.
	 */
	public void setAUTO_DJ_JustStart(boolean justStarted) {
	}

	// ----- sampler slots (1 to 16)

	/** @return the path of the slot's sample, or null when the slot is empty */
	public String getSamplerSample(int slot) {
		return preferences.get("sampler.slot." + slot, null);
	}

	/** Whether the slot's sample plays once instead of looping. */
	public boolean isSamplerDirectPlay(int slot) {
		return preferences.getBoolean("sampler.slot." + slot + ".direct", false);
	}

	public void setSamplerSample(int slot, String path, boolean directPlay) {
		preferences.put("sampler.slot." + slot, path);
		preferences.putBoolean("sampler.slot." + slot + ".direct", directPlay);
	}

	// ----- audio setup: deck outputs, latencies (ms) and the main mode

	/**
	 * @param output 0 deck 1 main, 1 deck 1 monitor, 2 deck 2 main, 3 deck 2 monitor
	 * @return the index of the output's soundcard among the playback devices
	 */
	public int audio_getSoundcard(int output) {
		return preferences.getInt("audio.soundcard." + output, 0);
	}

	public void audio_setSoundcard(int output, int soundcard) {
		preferences.putInt("audio.soundcard." + output, soundcard);
	}

	public int audio_getLatencyDefault() {
		return 20;
	}

	public int audio_getLatency() {
		return preferences.getInt("audio.latency", audio_getLatencyDefault());
	}

	public void audio_setLatency(int latency) {
		preferences.putInt("audio.latency", latency);
	}

	public int audio_getMonitorLatency() {
		return preferences.getInt("audio.monitor_latency", audio_getLatencyDefault());
	}

	public void audio_setMonitorLatency(int latency) {
		preferences.putInt("audio.monitor_latency", latency);
	}

	/** The index of the main mode in MainMode.getAll(). */
	public int audio_getMode() {
		return preferences.getInt("audio.mode", 0);
	}

	public void audio_setMode(int mode) {
		preferences.putInt("audio.mode", mode);
	}

	// ----- sound card inputs (slot = input number + 3)

	public int getInputMainSoundcard_out(int slot) {
		return preferences.getInt("input." + slot + ".main_out", 0);
	}

	public int getInputMonitorSoundcard_out(int slot) {
		return preferences.getInt("input." + slot + ".monitor_out", 0);
	}

	public int getInputMainSoundcard_in(int slot) {
		return preferences.getInt("input." + slot + ".main_in", 0);
	}

	public void setInputSoundcards(int slot, int mainOut, int monitorOut, int mainIn) {
		preferences.putInt("input." + slot + ".main_out", mainOut);
		preferences.putInt("input." + slot + ".monitor_out", monitorOut);
		preferences.putInt("input." + slot + ".main_in", mainIn);
	}

	// ----- remote control

	public String getRemoteControlName() {
		return preferences.get("remotecontrol.name", appInfo.getAppName());
	}

	public void setRemoteControlName(String name) {
		preferences.put("remotecontrol.name", name);
	}

	public String getRemoteControlPassword() {
		return preferences.get("remotecontrol.psw", "");
	}

	public void setRemoteControlPassword(String password) {
		preferences.put("remotecontrol.psw", password);
	}

	public boolean isRemoteControlEnabled() {
		return preferences.getBoolean("remotecontrol.enabled", false);
	}

	public void setRemoteControlEnabled(boolean enabled) {
		preferences.putBoolean("remotecontrol.enabled", enabled);
	}

	// ----- light controller, stored as its place in LightController.getAllControllers()

	public LightController getLightController() {
		Object[] all = LightController.getAllControllers();
		int index = preferences.getInt("light.controller", -1);
		return index >= 0 && index < all.length ? (LightController) all[index] : null;
	}

	public void setLightController(LightController controller) {
		preferences.putInt("light.controller", Arrays.asList(LightController.getAllControllers()).indexOf(controller));
	}

	/** The MIDI channel (1-16) the named light controller's lights listen on. */
	public int getLightControllerChannel(String name) {
		return preferences.getInt("light.channel." + name, 1);
	}

	public void setLightControllerChannel(String name, int channel) {
		preferences.putInt("light.channel." + name, channel);
	}

	// ----- user conditions of the MIDI maps

	public int getUserConditionState(String id, int deck) {
		Integer state = userConditions.get(id + "." + deck);
		return state == null ? 0 : state.intValue();
	}

	/** Sets the condition's state; a state at or past stateCount wraps to 0. */
	public void changeUserCondition(String id, int deck, int state, int stateCount) {
		userConditions.put(id + "." + deck, Integer.valueOf(state >= stateCount ? 0 : state));
	}
}
