/*
 * Accepts only regular files whose name ends in .ufa in any letter case, e.g. Backup.UFA;
 * directories are rejected.
 */
package solvato;

import java.io.File;
import java.io.FileFilter;

final class UfaFileFilter implements FileFilter {
	
	@SuppressWarnings("unused")
	private ImportMusicDialog owner;
	
	UfaFileFilter(ImportMusicDialog owner) {
	}
	
	@Override
	public final boolean accept(File pathname) {
		if (pathname.isFile() && pathname.getName().toLowerCase().endsWith(".ufa")) {
			return true;
		}
		return false;
	}
}
