/*
 * Stand-in for a native Windows file dialog library (outside code that no registry serves), with
 * the member names its callers use. It hands on to the AWT file dialog.
 */
package net.tomahawk;

import java.awt.FileDialog;
import java.io.File;

import javax.swing.JFrame;

public class XFileDialog {
	private FileDialog dialog;

	public XFileDialog(JFrame parent) {
		dialog = new FileDialog(parent);
	}

	public void initWithWindowTitle(String title) {
		dialog.setTitle(title);
	}

	public void setFilename(String name) {
		dialog.setFile(name);
	}

	/**
	 * Shows the open dialog.
	 *
	 * @return the chosen file's path, null when cancelled
	 */
	public String c() {
		dialog.setMode(FileDialog.LOAD);
		dialog.setVisible(true);
		return dialog.getFile() == null ? null : new File(dialog.getDirectory(), dialog.getFile()).getPath();
	}

	/**
	 * @return the folder of the last choice
	 */
	public String a() {
		return dialog.getDirectory();
	}
}
