package solvato;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Vector;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.filechooser.FileSystemView;

import org.apache.commons.io.IOUtils;

public class FileUtils2 {

    private static Logger log=Logger.getLogger(FileUtils2.class.getName());

    private static ArrayList listFiles2(File folder, boolean vbRecurse) {
        boolean vbUseLibs=true;
        FileListFilter filter=new FileListFilter(true, vbUseLibs);
        folder=FileIO.resolve(folder);

        if (vbRecurse) {
            return FileIO.list(folder, filter, false);
        }
        else {
            File[] ffiles=folder.listFiles(filter);
            ArrayList alfiles=new ArrayList(ffiles.length);

            for (File file: ffiles) {
                alfiles.add(file);
            }

            return alfiles;
        }
    }


    public static Vector listRoots() {
        Vector vTemp=new Vector(2);

        if (org.jdesktop.swingx.util.OS.isWindows()) {
            for (File drive:File.listRoots()) {
                boolean bIsDrive=FileSystemView.getFileSystemView().isDrive(drive);
                String path=drive.getAbsolutePath();
                String folderName=drive.getName();
                boolean bWriteAccess=drive.canWrite();

                if (bIsDrive && !FileSystemView.getFileSystemView().isFloppyDrive(drive) && !(bWriteAccess)) {
                    vTemp.add(new DriveEntry(drive.getAbsolutePath(), ""));
                }
            }
        }
        else {
            File mountRoot=new File("/mnt/");
            File[] mountRootDirs=mountRoot.listFiles();

            // /mnt/ may be missing, e.g. on macOS
            if (mountRootDirs!=null) {
                for (File mountRootDir:mountRootDirs) {
                    boolean bIsDrive=FileSystemView.getFileSystemView().isDrive(mountRootDir);
                    String path=mountRootDir.getAbsolutePath();
                    String folderName=mountRootDir.getName();
                    boolean bWriteAccess=mountRootDir.canWrite();
                    vTemp.add(new DriveEntry(mountRootDir.getAbsolutePath(), ""));
                }
            }
        }

        return vTemp;
    }


    private static boolean copyJarEntry(File jarFile, String entry, File destFile) {
        boolean res=false;

        InputStream in=null;
        BufferedInputStream buf=null;
        FileOutputStream out=null;
        JarFile jar=null;

        try {
            int b;

            if (!(jarFile.exists())) {
                log.info("res.jar doesn't exists! SolvaTo isn't in a consistent state.");
            }
            else {
                jar=new JarFile(jarFile);
                ZipEntry ze=jar.getEntry(entry);
                in=jar.getInputStream(ze);
                out=new FileOutputStream(destFile);
                buf=new BufferedInputStream(in);

                while ((b=in.read())!=-1) {
                    out.write(b);
                }

                out.flush();
                res=true;
            }
        }
        catch (IOException e) {
            log.log(Level.WARNING, "", e);
        } finally {
            //Close all I/O Streams
            if (in!=null) {
                try {
                    in.close();
                }
                catch (IOException e) {
                    log.log(Level.WARNING, "", e);
                }
            }

            if (buf!=null) {
                try {
                    buf.close();
                }
                catch (IOException e) {
                    log.log(Level.WARNING, "", e);
                }
            }

            if (out!=null) {
                try {
                    out.close();
                }
                catch (IOException e) {
                    log.log(Level.WARNING, "", e);
                }
            }

            IOUtils.closeQuietly(jar);
        }

        return res;
    }

    /**
     * Returns the first character of the file's absolute path, which is the
     * drive letter on Windows.
     * @param curFile the file to examine
     * @return the first character of the absolute path.
     */
    private static String getDriveLetter(File curFile) {
        String path=curFile.getAbsolutePath();
        String firstCharOf=path.substring(0, 1);
        String secondCharOf=path.substring(1, 2);

        return firstCharOf;
    }


    public static String getExtension(File fileToExamine) {
        if (fileToExamine==null) {
            return "";
        }

        String fileName=fileToExamine.getName();
        return getExtension(fileName);
    }


    public static String getExtension(String fileName) {
        String extension=null;
        int i=fileName.lastIndexOf('.');

        if ((i>0) && (i<(fileName.length()-1))) {
            extension=fileName.substring(i+1).toLowerCase();
        }

        return extension;
    }


    public static File withExtension(File fileperhaps, String ext) {
        String extcurrent=FileUtils2.getExtension(fileperhaps);

        if ((extcurrent==null)||!(extcurrent.equals(ext))) {
            fileperhaps=new File(fileperhaps.getAbsolutePath()+"."+ext);
        }

        return fileperhaps;
    }


    public static String formatSize(long lSizeBytes, int iPrecisionDecimals) {
        /**
         * Note: iPrecisionDecimals seems unnecessary. Ignore the parameter for now.
         */
        String str;
        NumberFormat nf=NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(1);

        //FileSize in Byte
        double fiSize=lSizeBytes;

        //MB
        if ((fiSize/(1024*1024))>1) {
            fiSize=(fiSize/(1024*1024));
            str=nf.format(fiSize)+" MB";
        }
        else //KB
            if ((fiSize/1024)>10) {
                fiSize=(fiSize/1024);

                str=nf.format(fiSize)+" KB";
            }
            else //Byte
             {
                str=nf.format(fiSize)+" bytes";
            }

        return str;
    }

    private static byte[] compress(byte[] data) {
        Deflater deflater=new Deflater();
        deflater.setLevel(Deflater.BEST_COMPRESSION);
        deflater.setInput(data);
        deflater.finish();

        ByteArrayOutputStream outputStream=new ByteArrayOutputStream(data.length);
        byte[] buffer=new byte[1024];

        while (!deflater.finished()) {
            int byteCount=deflater.deflate(buffer);
            outputStream.write(buffer, 0, byteCount);
        }

        try {
            outputStream.close();
        }
        catch (IOException e) {
            e.printStackTrace();
        }

        byte[] output=outputStream.toByteArray();

        return output;
    }

    private static boolean zipFiles(File zipTarget, ArrayList /* File */ input) {
        boolean res=false;
        ZipOutputStream out=null;
        FileInputStream fi=null;

        try {
            byte[] data=new byte[18024];

            out=new ZipOutputStream(new FileOutputStream(zipTarget));

            out.setLevel(Deflater.DEFAULT_COMPRESSION);

            for (File file:(ArrayList<File>) input) {
                fi=new FileInputStream(file);

                ZipEntry entry=new ZipEntry(file.getName());

                out.putNextEntry(entry);

                int count;

                while ((count=fi.read(data))>0) {
                    out.write(data, 0, count);
                }

                fi.close();
                out.closeEntry();
            }

            out.close();
            res=true;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            IOUtils.closeQuietly(fi);
            IOUtils.closeQuietly(out);
        }

        return res;
    }

    public static String sanitizeFileName(String name) {
        // Replace characters that are unsafe in file names
        return name.replaceAll("[:\\\\/*?|<>]", "_");
    }
    
    private static File safeChild(File parent, String rawName) {
        String name = sanitizeFileName(rawName);
        File candidate = null;
        
        try {
            candidate = new File(parent, name).getCanonicalFile();
        } catch (IOException ex) {
            // fallback: deterministic safe name
            try {
                candidate = new File(parent, "unknown").getCanonicalFile();
            } catch (IOException ex2) {
                // last resort: candidate stays null
            }
        }
        return candidate;
    }

    /**
     * Recursively copies a file or directory to a target directory.
     * The target directory must already exist.
     *
     * @param source file or folder to copy
     * @param targetDir target directory (must exist)
     * @return true if successful
     */
    private static boolean copyRecursive(File source, File targetDir) {
        assert targetDir.isDirectory();

        if (!source.isDirectory()) {
            // Copy single file
            return copyFile(source, new File(targetDir, source.getName()));
        }
        else {
            // Create subdirectory in target
            File newDir=new File(targetDir, source.getName());
            if (!newDir.exists() && !newDir.mkdir()) {
                return false;
            }

            // Recursively copy children
            for (File child:source.listFiles()) {
                if (!copyRecursive(child, newDir)) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Extract all jar entries under connection.getEntryName() to destDir.
     *
     * @param destDir target directory to extract into
     * @param connection JarURLConnection pointing to a jar resource inside a jar
     * @return true if successful, false if there was an error
     * @throws IOException if the jar cannot be read or a directory cannot be created
     */
    private static boolean extractJar(File destDir, JarURLConnection connection) throws IOException {
        JarFile jarFile=connection.getJarFile();
        Enumeration<JarEntry> entries=jarFile.entries();

        // iterate over all jar file entries
        while (entries.hasMoreElements()) {
            JarEntry entry=entries.nextElement();

            // match the jar folder in question
            if (entry.getName().startsWith(connection.getEntryName())) {
                // jar entry path for path building
                String jarEntryPath=stripPrefix(entry.getName(), connection.getEntryName());
                File f2=new File(destDir, jarEntryPath);

                if (!f2.getCanonicalFile().toPath().startsWith(destDir.getCanonicalFile().toPath())) {
                    throw new IOException("Entry is outside of the target dir: "+entry.getName());
                }

                if (!entry.isDirectory()) {
                    // write the file
                    InputStream entryInputStream=jarFile.getInputStream(entry);
                    File parentDir=f2.getParentFile();
                    if (parentDir!=null) parentDir.mkdirs();

                    if (!(copyStreamToFile(entryInputStream, f2))) {
                        entryInputStream.close();
                        return false;
                    }

                    entryInputStream.close();
                }
                else {
                    if (!f2.exists()) {
                        if (!f2.mkdir()) {
                            throw new IOException("Could not create directory: "+f2.getAbsolutePath());
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Extract everything either from:
     * - a file inside a ZIP/JAR (JarURLConnection), or
     * - an actual directory on disk (FileURLConnection).
     *
     * @param src URL pointing either into a jar/zip or to a file system directory
     * @param destDir target directory on disk
     * @return true if extraction succeeded, false if there was an error
     */
    private static boolean extractFromUrl(URL src, File destDir) {
        URLConnection conn;

        try {
            conn=src.openConnection();

            if (conn instanceof JarURLConnection) {
                // Inside jar/zip
                JarURLConnection jarConn=(JarURLConnection) conn;
                return extractJar(destDir, jarConn);
            }
            else {
                // Directory on the file system
                File srcDir=new File(src.toURI());
                for (File child:srcDir.listFiles()) {
                    if (!copyRecursive(child, destDir)) {
                        return false;
                    }
                }
                return true;
            }
        }
        catch (IOException|URISyntaxException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Helper to copy a stream to a File
     */
    private static boolean copyStreamToFile(InputStream in, File outFile) {
        try {
            OutputStream out=new FileOutputStream(outFile);
            return copyStream(in, out);
        }
        catch (FileNotFoundException e) {
            log.log(Level.WARNING, "", e);
            return false;
        }
    }

    /**
     * Copy one InputStream into an OutputStream and close both.
     *
     * @param in InputStream source
     * @param out OutputStream destination
     * @return true if copy succeeded, false if an IOException occurred
     */
    private static boolean copyStream(InputStream in, OutputStream out) {
        try {
            byte[] buffer=new byte[1024];
            int len;
            while ((len=in.read(buffer))>0) {
                out.write(buffer, 0, len);
            }

            in.close();
            out.close();
            return true;
        }
        catch (IOException e) {
            e.printStackTrace();
            IOUtils.closeQuietly(in);
            IOUtils.closeQuietly(out);
            return false;
        }
    }

    /**
     * Ensure a directory exists, creating it if necessary.
     *
     * @param dir directory to check/create
     * @return true if the directory exists (or was successfully created), false
     * otherwise
     */
    private static boolean ensureDirectory(File dir) {
        if (!dir.exists()) {
            return dir.mkdir();
        }
        else {
            return true;
        }
    }

    /**
     * Copy a single file from src to dest.
     *
     * @param src source file
     * @param dest destination file
     * @return true if the copy succeeded, false if an IOException occurred
     */
    static boolean copyFile(File src, File dest) {
        InputStream in=null;
        try {
            in=new FileInputStream(src);
            OutputStream out=new FileOutputStream(dest);

            return copyStream(in, out);
        }
        catch (FileNotFoundException e) {
            e.printStackTrace();
            IOUtils.closeQuietly(in);
            return false;
        }
    }

    /**
     * Removes a known prefix from a string, if present.
     *
     * @param str input string
     * @param prefix prefix to remove
     * @return string with prefix stripped, or unchanged if prefix not found
     */
    private static String stripPrefix(String str, String prefix) {
        if (isEmpty(str) || isEmpty(prefix)) {
            return str;
        }

        if (str.startsWith(prefix)) {
            return str.substring(prefix.length());
        }
        else {
            return str;
        }
    }

    /**
     * Checks if a CharSequence is empty ("") or null.
     *
     * @param str string to check
     * @return true if null or length zero, false otherwise
     */
    private static boolean isEmpty(CharSequence str) {
        return str==null||str.length()==0;
    }

    private static ArrayList findJarUrls(File jarFile, String jarFolder) {
        ArrayList alJars=new ArrayList();
        JarFile jar=null;

        try {
            jar=new JarFile(jarFile);
            Enumeration<JarEntry> entries=jar.entries();

            JarEntry entry;

            while (entries.hasMoreElements()) {
                entry=entries.nextElement();

                if (entry.getName().startsWith(jarFolder)) {
                    alJars.add(new URL(String.format("jar:file:%s!/%s", jarFile, entry.getName())));
                }
            }
        }
        catch (IOException e) {
            log.log(Level.WARNING, "", e);
        }
        finally {
            IOUtils.closeQuietly(jar);
        }

        return alJars;
    }
}
