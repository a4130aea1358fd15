package solvato;

import com.solvato.preferences.SystemPreferences;

import java.util.concurrent.TimeUnit;

/**
 * Starts the background services once the main window shows.
 */
public final class StartupServices {

	private static StartupServices instance;

	private ImportService importService;

	public static synchronized StartupServices getInstance() {
		if (instance == null) {
			instance = new StartupServices();
		}
		return instance;
	}

	public void setImportService(ImportService importService) {
		this.importService = importService;
	}

	/**
	 * Puts the stored mixer settings back. (The import jobs and the scheduled services already
	 * run: MainFrame.applyStartupState starts them.)
	 */
	public void initialize() {
		MixerConfig.getInstance();
	}

	/**
	 * Offers the import dialog while the library is empty, as its setting says, puts the keyboard
	 * shortcuts in force in the main window and starts the chosen MIDI controller (only with the
	 * MIDI control feature, as ShutdownWorker stops it).
	 */
	public void start() {
		if (importService.getTrackStore().getAllTracks().isEmpty() && SystemPreferences.getInstance().isShowEmptyFileArchiveDialog()) {
			new ImportMusicDialog();
		}
		ActionManager.getInstance().register(MainFrame.getInstance().getRootPane());
		if (Features.isAvailable(4)) {
			MidiController.getInstance().start();
		}
	}

	/**
	 * Every ten minutes the tags that couldn't be written before, for example of a playing track,
	 * are written again.
	 */
	public void scheduleTasks() {
		ServiceRegistry.getInstance().schedule(new Id3SaveTask(MainFrame.getInstance()), 10, TimeUnit.MINUTES);
	}
}
