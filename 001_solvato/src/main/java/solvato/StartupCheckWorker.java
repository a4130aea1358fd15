package solvato;

import com.solvato.preferences.SystemPreferences;

import java.io.File;
import java.util.logging.Logger;

import org.jdesktop.swingworker.SwingWorker;

/**
 * Checks in the background that the folders the program writes to exist and can be written,
 * making the missing ones; a folder that can't be written is logged.
 */
final class StartupCheckWorker extends SwingWorker<Object, Object> {

	Logger logger = Logger.getLogger(getClass().getName());

	@Override
	protected final Object doInBackground() {
		SystemPreferences preferences = SystemPreferences.getInstance();
		File[] folders = { preferences.getUMDataDirectory(), preferences.getAppPluginsDirectory(),
				preferences.getMidiMapUserDirectory(), preferences.getIPodDownloadsDirectory(),
				preferences.fa_getCurrentFileArchiveBackupsDirectory(), preferences.sp_getWaveformCacheDirectory() };
		for (File folder : folders) {
			if (!folder.exists()) folder.mkdirs();
			if (!folder.canWrite()) logger.warning("Can't write to " + folder);
		}
		return null;
	}
}
