package com.solvato.waveformcontrol;

import com.solvato.preferences.SystemPreferences;

import java.io.File;

/**
 * The folder where the waveforms of tracks are kept so they need not be computed again.
 */
public final class WaveformCache {

	private WaveformCache() {
	}

	/**
	 * Deletes the files of the cache folder.
	 */
	public static void clear() {
		File[] files = SystemPreferences.getInstance().sp_getWaveformCacheDirectory().listFiles(File::isFile);
		if (files != null) {
			for (File file : files) {
				file.delete();
			}
		}
	}
}
