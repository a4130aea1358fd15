package solvato;

import java.io.File;
import java.util.logging.Logger;

/**
 * Renames a track's file after its tags.
 */
final class FileRenamer {

	private static Logger logger = Logger.getLogger(FileRenamer.class.getName());

	/**
	 * @return the pattern filled with artist and title, made safe as a file name, plus the extension
	 */
	static String buildFileName(String pattern, String artist, String title, String extension) {
		String name = FileUtils2.sanitizeFileName(String.format(pattern,
				artist != null ? artist : "", title != null ? title : ""));
		return extension != null && extension.length() > 0 ? name + "." + extension : name;
	}

	/**
	 * Renames the file within its folder; a file that already has the new name is left alone.
	 *
	 * @param updateTrack whether the track then points at the renamed file
	 * @return whether the file has the new name
	 */
	static boolean renameFile(Track2 track, String fileName, boolean updateTrack) {
		File file = track.getFile();
		File target = new File(file.getParentFile(), fileName);
		if (target.equals(file)) {
			return true;
		}
		if (target.exists() || !file.renameTo(target)) {
			logger.warning("Could not rename " + file + " to " + target);
			return false;
		}
		if (updateTrack) {
			track.setPath(target.getPath());
		}
		return true;
	}
}
