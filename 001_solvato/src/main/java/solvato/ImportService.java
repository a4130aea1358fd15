package solvato;

import com.solvato.preferences.SystemPreferences;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Imports audio files into the library in the background, one job after another. Jobs wait while
 * the service is not started or is paused.
 */
public final class ImportService {

	private static ImportService instance;

	public final ImportState importState = new ImportState();

	private final ExecutorService executor = Executors.newSingleThreadExecutor();

	private final ArrayList<Future<Integer>> jobs = new ArrayList<Future<Integer>>();

	private boolean running;

	public static synchronized ImportService getInstance() {
		if (instance == null) {
			instance = new ImportService();
		}
		return instance;
	}

	/**
	 * Lets the jobs run.
	 */
	public synchronized void start() {
		running = true;
		notifyAll();
	}

	/**
	 * Holds the jobs before their next file until start() is called.
	 */
	public synchronized void pause() {
		running = false;
	}

	/**
	 * Holds the jobs and drops them.
	 */
	public void stop() {
		pause();
		cancelAll();
	}

	/**
	 * Drops the waiting jobs and ends the running one before its next file.
	 */
	public synchronized void cancelAll() {
		for (Future<Integer> job : jobs) {
			job.cancel(true);
		}
		jobs.clear();
	}

	/**
	 * Waits while the service is held.
	 *
	 * @return false when the job was dropped
	 */
	synchronized boolean awaitRunning() {
		try {
			while (!running) {
				wait();
			}
		} catch (InterruptedException e) {
			return false;
		}
		return !Thread.currentThread().isInterrupted();
	}

	public FileArchive getTrackStore() {
		return FileArchive.getInstance();
	}

	/**
	 * Imports the audio file, or the audio files of the folder, that the library does not hold
	 * yet, with the fields their tags hold.
	 *
	 * @param recursive also the files of the subfolders
	 * @param group the group the tracks join; with null, each folder's own group when groups
	 *            are made for folders
	 * @return the job, which gives the number of tracks imported
	 */
	public synchronized Future<Integer> importFiles(File file, boolean recursive, BaseEntry group) {
		Future<Integer> job = executor.submit(new ImportTask(this, file, recursive, group));
		jobs.add(job);
		return job;
	}

	/**
	 * Opens the importer of a BPM-Studio library.
	 */
	public static void importBpm() {
		new ImporterWizard(FrameProvider.getFrame()).setVisible(true);
	}

	/**
	 * Searches the node's tracks; the library's observers get the tracks found.
	 *
	 * @param subgroups also the tracks of subfolders
	 * @return the tracks found
	 */
	public ArrayList<Track2> importTracks(SearchCriteria criteria, ArchiveNodeInfo scope, boolean subgroups) {
		return getTrackStore().search(criteria, scope, subgroups);
	}

	/**
	 * Imports the music received from mobile devices into the group of their folder.
	 */
	public void refresh() {
		File folder = SystemPreferences.getInstance().getIPodDownloadsDirectory();
		importFiles(folder, true, getTrackStore().getGroup(folder.getAbsolutePath()));
	}
}
