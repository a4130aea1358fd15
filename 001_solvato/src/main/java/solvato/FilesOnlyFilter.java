/*
 * File filter that accepts only regular files, so the cache listing skips directories.
 */
package solvato;

import java.io.File;
import java.io.FileFilter;

final class FilesOnlyFilter implements FileFilter {
    private ExtrasPanel panel;

    FilesOnlyFilter(ExtrasPanel panel) {
    }

    @Override
    public final boolean accept(File pathname) {
        return pathname.isFile();
    }
}
