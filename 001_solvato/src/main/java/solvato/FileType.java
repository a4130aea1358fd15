package solvato;

import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * The kinds of files the program reads and writes, with the filter a file chooser offers for them.
 */
enum FileType {
	/** MIDI maps and exported settings. */
	XML(new FileNameExtensionFilter("XML (*.xml)", "xml")),
	/** Keyboard shortcut mappings. */
	UKM(new FileNameExtensionFilter("Key mapping (*.ukm)", "ukm"));

	final FileNameExtensionFilter filter;

	private FileType(FileNameExtensionFilter filter) {
		this.filter = filter;
	}
}
