/*
 * Stand-in for the JDIC desktop file utility (native code, not served by a registry). It does the
 * one thing the program asks of it: a file goes to the desktop's trash where Java can reach one,
 * else it is deleted.
 */
package org.jdesktop.jdic.fileutil;

import java.awt.Desktop;
import java.io.File;

public class FileUtil {

	/**
	 * @return whether the file is gone from its place
	 */
	public static boolean recycle(File file) {
		if (file == null || !file.exists()) {
			return false;
		}
		if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.MOVE_TO_TRASH)
				&& Desktop.getDesktop().moveToTrash(file)) {
			return true;
		}
		return file.delete();
	}
}
