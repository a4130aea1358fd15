package solvato;

import java.io.File;
import java.io.FileFilter;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.ArrayUtils;

final class ResourceCopyFilter
  implements FileFilter
{
  private UnusedResourceRemover remover;

  ResourceCopyFilter(UnusedResourceRemover paramUnusedResourceRemover)
  {
    this.remover = paramUnusedResourceRemover;
  }

  /**
   * Directories are always accepted so a traversal can descend into them.
   */
  public final boolean accept(File paramFile)
  {
    if (paramFile.isDirectory()) {
      return true;
    }

    String str = FilenameUtils.getExtension(paramFile.getName());

    if (str == null) {
      return false;
    }

    // Lower-casing makes the extension match ignore the case of the file name.
    str = str.toLowerCase();

    if (!ArrayUtils.contains(this.remover.imageExtensions, str)) {
      return false;
    }

    for (String localObject : this.remover.excludePatterns) {
      String pattern = localObject;

      // The regex must match the whole absolute path to reject the file.
      if (paramFile.getAbsolutePath().matches(pattern)) {
        return false;
      }
    }

    return true;
  }
}
