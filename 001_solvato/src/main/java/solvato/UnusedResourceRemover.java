/*
 * Finds image resources that no source file mentions by name and sets them aside. The constructor
 * fixes the source and resource directories and names a timestamped copy directory.
 * moveUnusedResources copies the resources there and then checks each copied image against every
 * source file. Unused images are deleted from the resource directory and kept in the copy. Used
 * images are removed from the copy, and then directories in the copy without any file content are
 * dropped.
 */
package solvato;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.filefilter.DirectoryFileFilter;

/** Unused resource remover
 * 
 * Scans the sources directory for references to image files in the resource directory.
 * 
 * The resources are copied to a "<resource_directory_name>_unused_<time>" directory.
 * Non-referenced files are deleted from the resource directory, referenced files from
 * the copy, so that the copy only keeps the unused resources.
 */

public final class UnusedResourceRemover {

    private Logger logger = Logger.getLogger(getClass().getName());

    private File sourceDir;
    private File resDir;
    String[] excludePatterns;
    private File unusedDir = null;
    String[] imageExtensions = {"png", "gif", "bmp", "jpg", "jpeg", "tiff", "ico"};

        private void moveUnusedResources() {
        
            // The directory is emptied in case it already exists; a failure is logged and the run
            // continues.
            unusedDir.mkdirs();
            
            try {
                FileUtils.cleanDirectory(unusedDir);
            } catch (IOException ex) {
                logger.log(Level.WARNING, "", ex);
            }
            
        copyResources();
        
            Collection<File> sourceFiles = FileUtils.listFiles(sourceDir, new String[] {"java", "jappo"}, true);
        // Images are listed from the copy, so the loop works on copies and maps back to originals
        // only when deleting.
        final Collection<File> imageFiles = FileUtils.listFiles(unusedDir, new String[] {"png", "jpg", "gif"}, true);
        int unused = 0;
        long savings = 0;
        for (File file : imageFiles) {
            
        file = file.getAbsoluteFile();
        String fileName = file.getName();
        
            boolean used = false;
        
            for (File sourceFile : sourceFiles) {
                
            try {

                        // Every source file is read again for each image, so the cost is images ×
                        // sources reads.
                        String source = FileUtils.readFileToString(sourceFile);

                        // HiDPI (@2x) resources are always treated as used.
                        if (fileName.contains("@2x") || source.contains(fileName)) {
                            used = true;
                            break;
                        }
            } catch (IOException ex) {
                        logger.log(Level.WARNING, "", ex);
            }
            }
                
            if (!used) {
                unused ++;
                
                System.out.println(String.format("[INFO] Moving unused resource to unused resource directory: %s", file));
                savings += FileUtils.sizeOf(file);
            
                // Maps the copy back to its original by replacing the copy directory's name in the
                // path. For example, ".../res_unused_123/pics/x.png" becomes ".../res/pics/x.png".
                File savedFile = new File(file.getAbsolutePath().replace(unusedDir.getName(), resDir.getName()));
            if (!savedFile.delete())
                        System.out.println(String.format("[ERROR] Couldn't delete unused resource: %s", savedFile));

            } else if (used) {
                try {
                    // Removing the copy of a used file leaves only unused resources in the copy.
                    FileUtils.forceDelete(file);
                } catch (IOException ex) {
                    logger.log(Level.WARNING, "", ex);
                }		
            }
            
        }
        
        // The collection holds the copy directory itself and all of its subdirectories.
        final Collection<File> emptyDirs = FileUtils.listFilesAndDirs(
            unusedDir, DirectoryFileFilter.DIRECTORY, DirectoryFileFilter.DIRECTORY);
        
        for (File dir : emptyDirs) {
            
        // A size of 0 means no file bytes, so a directory holding only empty subdirectories is
        // deleted whole. The exists check skips children already removed with a parent.
        if (dir.exists() && FileUtils.sizeOfDirectory(dir) <= 0) {
                try {
                    FileUtils.deleteDirectory(dir);
                } catch (IOException ex) {
                    logger.log(Level.WARNING, "", ex);
                }		
            }
            
        }
        
            System.out.println(String.format(
            	"Unused resources: %d files, %s", unused, FileUtils.byteCountToDisplaySize(savings)));
    }
    
    private void copyResources() {
            try {
            FileUtils.copyDirectory(resDir, unusedDir, new ResourceCopyFilter(this));
            } catch (IOException ex) {
                logger.log(Level.WARNING, "", ex);
            }
    }
    
    private UnusedResourceRemover(File sourceDir, File resDir, String[] excludePatterns) {
    	
            this.sourceDir = sourceDir;
            this.resDir = resDir;
            this.excludePatterns = excludePatterns;
            
            // Relative to the working directory and named after resDir's name, with milliseconds
            // making each run distinct.
            unusedDir = new File(String.format("%s_unused_%d", resDir.getName(), System.currentTimeMillis()));
    }
    
    private static void runCleanup() {
        final String[] excludePatterns = {
                ".*pics\\/icon/app_icon_.*",
        };
        // Both paths resolve against the working directory.
        final UnusedResourceRemover cleaner = new UnusedResourceRemover(new File("src"), new File("res"), excludePatterns);
        cleaner.moveUnusedResources();
    }

}
