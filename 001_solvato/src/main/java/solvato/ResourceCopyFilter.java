/*
 * File filter driven by the remover's settings: directories always pass, and a file passes only if
 * its lowercased extension is listed in imageExtensions and its absolute path matches none of
 * excludePatterns.
 */
package solvato;

import java.io.File;
import java.io.FileFilter;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.ArrayUtils;

final class ResourceCopyFilter
  implements FileFilter
{
  private UnusedResourceRemover remover;

  ResourceCopyFilter(UnusedResourceRemover remover)
  {
    this.remover = remover;
  }

  public final boolean accept(File file)
  {
    if (file.isDirectory()) {
      return true;
    }

    String extension = FilenameUtils.getExtension(file.getName());

    if (extension == null) {
      return false;
    }

    extension = extension.toLowerCase();

    if (!ArrayUtils.contains(this.remover.imageExtensions, extension)) {
      return false;
    }

    for (String pattern : this.remover.excludePatterns) {
      // String.matches needs the pattern to match the whole absolute path, not just a part of it.
      if (file.getAbsolutePath().matches(pattern)) {
        return false;
      }
    }

    return true;
  }
}
