package solvato;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Reading, writing and listing files.
 */
public final class FileIO {
	private static Logger logger = Logger.getLogger(FileIO.class.getName());

	/**
	 * @return the file with links resolved, or its absolute form when that fails
	 */
	public static File resolve(File file) {
		try {
			return file.getCanonicalFile();
		} catch (IOException e) {
			return file.getAbsoluteFile();
		}
	}

	/**
	 * Lists the entries of a folder that the filter accepts.
	 * 
	 * @param recursive also list the accepted entries of all subfolders
	 */
	public static ArrayList<File> list(File folder, FileFilter filter, boolean recursive) {
		ArrayList<File> result = new ArrayList<File>();
		File[] files = folder.listFiles();
		if (files == null) {
			return result;
		}
		for (File file : files) {
			if (filter.accept(file)) {
				result.add(file);
			}
			if (recursive && file.isDirectory()) {
				result.addAll(list(file, filter, true));
			}
		}
		return result;
	}

	/**
	 * @return the UTF-8 text of the file, or null when it can't be read
	 */
	public static String readFile(File file) {
		try {
			return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		} catch (IOException e) {
			logger.log(Level.WARNING, "Couldn't read " + file, e);
			return null;
		}
	}

	/**
	 * @return false when the file could not be written
	 */
	public static boolean writeUtf8(File file, String text) {
		try {
			Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
			return true;
		} catch (IOException e) {
			logger.log(Level.WARNING, "Couldn't write " + file, e);
			return false;
		}
	}
}
