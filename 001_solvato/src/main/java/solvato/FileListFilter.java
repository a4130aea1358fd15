/*
 * Used by listings to pick entries; with both flags false it accepts nothing.
 */
package solvato;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts plain files, folders, or both.
 */
final class FileListFilter implements FileFilter {

	private boolean files;

	private boolean folders;

	FileListFilter(boolean files, boolean folders) {
		this.files = files;
		this.folders = folders;
	}

	@Override
	public final boolean accept(File file) {
		// && binds tighter than ||, so each flag guards only its own test.
		return this.files && file.isFile() || this.folders && file.isDirectory();
	}
}
