/*
 * Archive entry built on BaseEntry, created from a file path or empty.
 */
package solvato;

public final class ArchiveEntry extends BaseEntry {
	
	public ArchiveEntry(String filePath) {
		super(filePath);
	}
	
	public ArchiveEntry() {
	}
}
