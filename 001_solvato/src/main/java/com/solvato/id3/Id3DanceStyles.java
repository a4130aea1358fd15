package com.solvato.id3;

import java.io.File;
import java.util.Vector;

/**
 * The dance styles offered for a track, one a line in the user's dance style list file.
 */
public final class Id3DanceStyles extends Vector<String> {

	private static Id3DanceStyles instance;

	private final File listFile;

	private Id3DanceStyles(File listFile) {
		this.listFile = listFile;
		Id3Genres.readEntries(listFile, "dancestyles.txt", this);
	}

	/**
	 * @return the dance styles of the list file; the list is read again when another file is asked
	 *         for
	 */
	public static synchronized Id3DanceStyles getInstance(File listFile) {
		if (instance == null || !instance.listFile.equals(listFile)) {
			instance = new Id3DanceStyles(listFile);
		}
		return instance;
	}
}
