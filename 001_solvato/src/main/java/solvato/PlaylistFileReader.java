package solvato;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Reads the entries of M3U, M3U8 and PLS playlist files.
 */
final class PlaylistFileReader {

	private Logger logger = Logger.getLogger(getClass().getName());

	static boolean isPlaylistFile(File file) {
		String extension = FileUtils2.getExtension(file.getName());
		return "m3u".equals(extension) || "m3u8".equals(extension) || "pls".equals(extension);
	}

	/**
	 * @return the paths the playlist names, in order, relative ones resolved against the
	 *         playlist's folder; null when the file can't be read
	 */
	ArrayList<String> readEntries(File playlist) {
		String extension = FileUtils2.getExtension(playlist.getName());
		boolean pls = "pls".equals(extension);
		Charset charset = "m3u".equals(extension) ? StandardCharsets.ISO_8859_1 : StandardCharsets.UTF_8;
		ArrayList<String> entries = new ArrayList<String>();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(playlist), charset))) {
			String line;
			while ((line = reader.readLine()) != null) {
				line = line.trim();
				if (pls) {
					// entries are the lines File<n>=<path>
					if (!line.matches("(?i)file\\d+=.*")) {
						continue;
					}
					line = line.substring(line.indexOf('=') + 1).trim();
				} else if (line.startsWith("#")) {
					continue;
				}
				if (line.length() > 0) {
					File entry = new File(line);
					entries.add(entry.isAbsolute() ? line : new File(playlist.getParentFile(), line).getPath());
				}
			}
		} catch (IOException ex) {
			logger.log(Level.WARNING, "Could not read " + playlist, ex);
			return null;
		}
		return entries;
	}
}
