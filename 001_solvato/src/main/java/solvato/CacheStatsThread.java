/*
 * Background thread that runs the panel's cache statistics computation away from the calling
 * thread.
 */
package solvato;

final class CacheStatsThread extends Thread {
    private ExtrasPanel panel;

    CacheStatsThread(ExtrasPanel panel) {
        this.panel = panel;
    }

    public final void run() {
        panel.computeCacheStats();
    }
}
