package com.solvato.id3;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The genres offered for a track, one a line in the user's genre list file.
 */
public final class Id3Genres extends Vector<String> {

	private static Logger logger = Logger.getLogger(Id3Genres.class.getName());

	private static Id3Genres instance;

	private final File listFile;

	private Id3Genres(File listFile) {
		this.listFile = listFile;
		readEntries(listFile, "genres.txt", this);
	}

	/**
	 * @return the genres of the list file; the list is read again when another file is asked for
	 */
	public static synchronized Id3Genres getInstance(File listFile) {
		if (instance == null || !instance.listFile.equals(listFile)) {
			instance = new Id3Genres(listFile);
		}
		return instance;
	}

	/**
	 * Adds the non-blank lines of the list file to the entries. A missing list file is first
	 * created from the default list of the same name that ships with this package.
	 */
	static void readEntries(File listFile, String defaultList, List<String> entries) {
		try {
			if (!listFile.exists()) {
				listFile.getAbsoluteFile().getParentFile().mkdirs();
				try (InputStream in = Id3Genres.class.getResourceAsStream(defaultList)) {
					Files.copy(in, listFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
				}
			}
			for (String line : Files.readAllLines(listFile.toPath(), StandardCharsets.UTF_8)) {
				if (!line.trim().isEmpty()) {
					entries.add(line.trim());
				}
			}
		} catch (IOException e) {
			logger.log(Level.WARNING, "", e);
		}
	}
}
