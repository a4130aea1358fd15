package solvato;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

import org.jdesktop.swingworker.SwingWorker;

/**
 * The import of a BPM-Studio library. Its data folder holds groups.gps, a CSV file whose header line
 * names the track fields (path, artist, title, bpm, ...), one track a line. Each track whose file
 * exists and that the library lacks is added. The events precalc_done, progress_max,
 * progress_value, task.logging and task_done drive the importer page.
 */
public final class PluginRegistry extends SwingWorker<Integer, Object> {

	static final String DATA_FILE = "groups.gps";

	private static PluginRegistry instance;

	/** The most tracks to import; 0 for all. */
	private int importRestriction;

	private File dataDirectory;

	private volatile int importedCount;

	public PluginRegistry(int importRestriction) {
		this.importRestriction = importRestriction;
	}

	/**
	 * @return the importer, while the program has one
	 */
	public static synchronized PluginRegistry getInstance() {
		if (instance == null) {
			instance = new PluginRegistry(0);
		}
		return instance;
	}

	/**
	 * @return where BPM-Studio keeps its data on Windows
	 */
	public static File getDefaultDataDirectory() {
		return new File(System.getenv("APPDATA"), "BPM-Studio");
	}

	public void setDataDirectory(File dataDirectory) {
		this.dataDirectory = dataDirectory;
	}

	public int getImportedCount() {
		return this.importedCount;
	}

	@Override
	protected Integer doInBackground() throws Exception {
		File dataFile = new File(this.dataDirectory, DATA_FILE);
		List tracks;
		try (Reader reader = new InputStreamReader(new FileInputStream(dataFile), StandardCharsets.UTF_8)) {
			tracks = new CsvReader().parseBeans(new BeanMapper(Track2.class), reader);
		} catch (Exception e) {
			log("Could not read " + dataFile + ": " + e.getMessage());
			tracks = Collections.emptyList();
		}
		firePropertyChange("precalc_done", null, Boolean.TRUE);
		firePropertyChange("progress_max", null, tracks.size());
		FileArchive library = FileArchive.getInstance();
		for (int i = 0; i < tracks.size(); i++) {
			Track2 track = (Track2) tracks.get(i);
			if (this.importRestriction > 0 && this.importedCount >= this.importRestriction) {
				log("Import limit of " + this.importRestriction + " tracks reached");
				break;
			}
			if (track.getFile() == null || !track.getFile().isFile()) {
				log("File not found: " + track.getPath());
			} else {
				// a track the library holds already counts as imported
				if (library.findTrack(track.getFile()) == null) {
					library.saveTrack(track);
				}
				this.importedCount++;
			}
			firePropertyChange("progress_value", null, i + 1);
		}
		firePropertyChange("task_done", null, Boolean.TRUE);
		return this.importedCount;
	}

	private void log(String message) {
		firePropertyChange("task.logging", null, message);
	}
}
