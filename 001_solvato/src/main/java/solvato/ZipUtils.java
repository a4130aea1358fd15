/*
 * Unpacks ZIP archives with Commons Compress and packs a directory into a ZIP with Ant's Zip task.
 * unzip walks the entries in physical order and passes each one to extractEntry. extractEntry
 * resolves the output path through entryTarget, so nothing is written outside the target
 * directory, and then creates directories or copies bytes.
 */
package solvato;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipFile;
import org.apache.commons.compress.utils.IOUtils;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.taskdefs.Zip;

public class ZipUtils {

  private static Logger log = Logger.getLogger(ZipUtils.class.getName());
  
  private static final void initialize() {    
  }

  
  /**
   * The first failure stops extraction, including an entry that points outside the target. The
   * archive is closed first and the same exception is then rethrown, so entries already written
   * stay on disk.
   */
  static void unzip(File zipFile,File unzipIntoDir) throws Exception {
    Exception ex = null;
    ZipFile zipFi=null;
    try {      
      zipFi = new ZipFile(zipFile);

      Enumeration<ZipArchiveEntry> entries = null;
      entries = zipFi.getEntriesInPhysicalOrder();
      if(entries!=null) {
        ZipArchiveEntry entry = null;
        while(entries.hasMoreElements()) {
          entry = entries.nextElement();                          

          extractEntry(zipFi,entry,unzipIntoDir);
        }        
      }                            
             
    } catch(Exception e) {
      ex = e;
    } finally {
      if(zipFi!=null) {
        try {
          zipFi.close();
        } catch (IOException ex1) {
          log.log(Level.WARNING,"",ex1);
        }
      }
    }      
    // rethrow the failure once the archive is closed
    if(ex!=null) {
      throw ex;
    }
  }


  /**
   * Canonical paths resolve ".." and symbolic links, so a name such as "../x" fails the check and
   * throws. Path.startsWith compares whole name elements, so a sibling directory "out2" does not
   * count as inside "out".
   */
  private static File entryTarget(File dir, String name) throws IOException {
    File target = new File(dir, name);
    if (!target.getCanonicalFile().toPath().startsWith(dir.getCanonicalFile().toPath())) {
      throw new IOException("Entry is outside of the target dir: " + name);
    }
    return target;
  }

  private static void extractEntry(ZipFile pZipFi, ZipArchiveEntry entry1,File unzipIntoDir) throws IOException {
          if(entry1.isDirectory()) {
            File d = entryTarget(unzipIntoDir,entry1.getName());
            d.mkdirs();
          }
          else {
            File f = entryTarget(unzipIntoDir,entry1.getName());
            // A file entry can come before the entry for its directory, so parent directories are
            // created on demand.
            if(!(f.getParentFile().exists())) {
              File fPar = f.getParentFile();
              fPar.mkdirs();
            }
            
            BufferedInputStream in=null;
            BufferedOutputStream out=null;

            in = new BufferedInputStream(pZipFi.getInputStream(entry1));                                                                                                                             
            try {
              out = new BufferedOutputStream(new FileOutputStream(f));
              IOUtils.copy(in,out);
            } finally {                           
              // The nested finally still closes the input stream when closing the output throws.
              try {
                if(out!=null) {
                  out.close();
                }
              } finally {
                in.close();
              }
            }            
          }                      
  }
    
  /**
   * Adds every file under dirToZip with paths relative to it, at deflate level 9. Ant's
   * BuildException is unchecked, so failures reach the caller without being caught.
   */
  static void zipDirectory(File zipFile,File dirToZip) {
    Project project   = new Project();
    project.setBaseDir(dirToZip);    
    Zip x = new Zip();
    x.setBasedir(dirToZip);
    x.setProject(project);
    x.setIncludes("**/*");
    x.setCompress(true);
    x.setLevel(9);    
    x.setDestFile(zipFile);
    x.execute();    
  }
}
