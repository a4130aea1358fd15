/*
 * Thread that passes the data directory from the system preferences to BrowserLauncher, away from
 * the thread that started it.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

final class DataDirectoryOpener extends Thread {
    private ExtrasPanel panel;

    DataDirectoryOpener(ExtrasPanel panel) {}

    public final void run() {
        BrowserLauncher.open(SystemPreferences.getInstance().getAppDataDirectory());
    }
}
