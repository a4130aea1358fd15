/*
 * Runnable that writes only the file count into the panel's cache label, before the slower size
 * total is known.
 */
package solvato;

final class CacheCountUpdater implements Runnable {
    private int fileCount;
    private ExtrasPanel panel;

    CacheCountUpdater(ExtrasPanel panel, int fileCount) {
        this.panel = panel;
        this.fileCount = fileCount;
    }

    public final void run() {
        panel.cacheInfoLabel.setText(String.format("(%d Files)", new Object[]{Integer.valueOf(fileCount)}));
    }
}
