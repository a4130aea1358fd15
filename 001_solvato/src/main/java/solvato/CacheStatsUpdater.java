/*
 * Runnable that replaces the cache label with the file count and the total byte size as formatted
 * by FileUtils2, overwriting the earlier count-only text.
 */
package solvato;

final class CacheStatsUpdater implements Runnable {
    private int fileCount;
    private long totalSize;
    private ExtrasPanel panel;

    CacheStatsUpdater(ExtrasPanel panel, int fileCount, long cacheSize) {
        this.panel = panel;
        this.fileCount = fileCount;
        totalSize = cacheSize;
    }

    public final void run() {
        panel.cacheInfoLabel.setText(String.format("(%d Files, %s)",
            new Object[]{Integer.valueOf(fileCount),
                FileUtils2.formatSize(totalSize, 1)}));
    }
}
