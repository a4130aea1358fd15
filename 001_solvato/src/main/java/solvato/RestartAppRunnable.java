/*
 * Finish action that restartApplication passes to quit. It opens the application executable named
 * in the preferences through BrowserLauncher. When the file is null or missing, or the launcher
 * reports failure, a RestartDialog shows the failure for that file.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.io.File;
import java.util.logging.Level;

final class RestartAppRunnable
		implements Runnable
{
	private MainFrame frame;

	RestartAppRunnable(MainFrame frame)
	{
		this.frame = frame;
	}

	public final void run()
	{
		SystemPreferences pref = SystemPreferences.getInstance();
		File f = pref.getApplicationExecutableFile();
		boolean success = false;
		if ((f != null) && (f.exists()))
		{
			this.frame.logger.log(Level.INFO, "UM Restart Applicationfile", f);
			success = BrowserLauncher.open(f);
		}
		if (!success)
		{
			RestartDialog sfd = new RestartDialog();
			sfd.showFailure(f);
		}
	}
}
