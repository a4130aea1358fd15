/*
 * Runs one import job: gathers the audio files of a single file or a folder, then adds each one
 * the library does not hold yet as a new track and counts it. Before each file it waits on the
 * owning ImportService, so a paused service holds the job and a cancelled one ends it, returning
 * the count so far.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * One import job of the ImportService.
 */
final class ImportTask implements Callable<Integer>, FileFilter {

	private static final List<String> AUDIO_EXTENSIONS =
			Arrays.asList("mp3", "mp4", "m4a", "wav", "aif", "aiff", "ogg", "flac");

	private final ImportService owner;
	private final File file;
	private final boolean recursive;
	private final BaseEntry group;

	ImportTask(ImportService owner, File file, boolean recursive, BaseEntry group) {
		this.owner = owner;
		this.file = file;
		this.recursive = recursive;
		this.group = group;
	}

	@Override
	public Integer call() {
		ArrayList<File> files = new ArrayList<File>();
		if (file.isDirectory()) {
			files = FileIO.list(file, this, recursive);
		} else if (accept(file)) {
			files.add(file);
		}
		FileArchive archive = owner.getTrackStore();
		// Read once per job, so a change of this setting takes effect with the next job.
		boolean groupsForFolders = SystemPreferences.getInstance().isFCCreateGroupsForDirs();
		int count = 0;
		for (File audioFile : files) {
			File path = audioFile.getAbsoluteFile();
			// False once cancelAll interrupts the job; the tracks saved so far stay in the
			// library.
			if (!owner.awaitRunning()) {
				break;
			}
			if (archive.findTrack(path) == null) {
				Track2 track = new Track2(path, FadeableWindow.trackFromPath(path.getPath()));
				// An explicit group wins; the folder's own group is used only without one and when
				// the setting asks for it.
				if (group != null) {
					track.groupId = group.getGroupId();
				} else if (groupsForFolders) {
					track.groupId = archive.getGroup(path.getParent()).getGroupId();
				}
				archive.saveTrack(track);
				owner.importState.session.add(path);
				count++;
			}
		}
		return count;
	}

	/**
	 * Accepts the files of audio formats.
	 */
	@Override
	public boolean accept(File candidate) {
		// Folders fail isFile and are rejected here; only files whose extension is in
		// AUDIO_EXTENSIONS pass.
		return candidate.isFile() && AUDIO_EXTENSIONS.contains(FileUtils2.getExtension(candidate.getName()));
	}
}
