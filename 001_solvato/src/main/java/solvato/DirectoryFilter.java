package solvato;

import java.io.File;

import org.apache.commons.collections.Predicate;

public final class DirectoryFilter implements Predicate {

  /**
   * @return for a file, whether it is a directory; for any other object,
   * whether it is this very predicate.
   */
  public final boolean evaluate(Object object) {    
    if(object instanceof File) {
      File f = (File) object;
      return f.isDirectory();
    }
    else {
      return super.equals(object);
    }
  }
  
}
