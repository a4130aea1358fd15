/*
 * Extends XStream so that a subclass sets up the serializer in configure(), and then offers file
 * and string helpers that log failures and return null or false instead of throwing. String reads
 * end in the overridden fromXML(String), which swallows parse errors. Stream reads use the
 * inherited fromXML(InputStream) and catch errors themselves. Saves either build the whole XML
 * string and pass it to FileIO.writeUtf8, or stream it into a file.
 */
package solvato;

import com.thoughtworks.xstream.XStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * XML serializer using Xstream.
 */
public abstract class XmlStore extends XStream {

    /**
     * Records are logged under the XStream class name, not under this class's name.
     */
    private static Logger log=Logger.getLogger(XStream.class.getName());

    /**
     * configure() runs before the subclass constructor body and its field initializers, so
     * subclass fields still hold default values inside it.
     */
    public XmlStore() {
        configure();
    }

    protected abstract void configure();

    /**
     * Returns null when FileIO.readFile yields null or anything throws; otherwise returns what
     * fromString parses.
     */
    public final Object loadFromFile(File file) {
        try {
            String content=FileIO.readFile(file);

            if (content==null) {
                return null;
            }

            return fromString(content);
        }
        catch (Exception e) {
            log.log(Level.WARNING, "", e);
            return null;
        }
    }

    /**
     * fromXML(String) can be overridden, so this catch still guards subclasses whose override lets
     * exceptions escape.
     */
    public final Object fromString(String content) {
        Object ret=null;

        try {
            ret=fromXML(content);
        }
        catch (Exception e) {
            log.log(Level.WARNING, "", e);
        }

        return ret;
    }

    /**
     * All string-based reads in this class go through here; a parse failure is logged and gives
     * null.
     */
    @Override
    public Object fromXML(String xml) {
        Object ret=null;

        try {
            ret=super.fromXML(xml);
        }
        catch (Exception e) {
            log.log(Level.WARNING, "", e);
        }

        return ret;
    }

    /**
     * The inherited fromXML(InputStream) is not wrapped, so parse errors land in this catch, and
     * try-with-resources closes the stream either way.
     */
    public final Object readFromStream(File file) {
        try (FileInputStream fis=new FileInputStream(file)) {
            return fromXML(fis);
        }
        catch (Exception e) {
            log.log(Level.WARNING, "", e);
            return null;
        }
    }

    /**
     * Reads an object from a file in a quiet fashion: no exception are thrown
     * and they are logged away.
     *
     * @param file the file where to read from
     * @return the object read, or null if the read fails
     */
    public final Object readFileQuietly(File file) {
        // Gives the same result as readFromStream, but closes the stream by hand so that a failure
        // to close is logged on its own.
        Object ret=null;

        FileInputStream fis=null;

        try {
            fis=new FileInputStream(file);
            ret=fromXML(fis);
        }
        catch (Exception e) {
            log.log(Level.WARNING, "", e);
        } finally {
            try {
                if (fis!=null) {
                    fis.close();
                }
            }
            catch (IOException e) {
                log.log(Level.WARNING, "", e);
            }
        }

        return ret;
    }

    public final boolean saveToFile(File f, Object o) {
        try {
            // The XML is built before the write starts, so if serialization throws,
            // FileIO.writeUtf8 is never called and the file is not touched.
            return FileIO.writeUtf8(f, toXmlString(o));
        }
        catch (Exception e) {
            log.log(Level.WARNING, "", e);
            return false;
        }
    }

    public final String toXmlString(Object o) {
        return toXML(o);
    }

    private boolean writeToFileStream(File f, Object o) {
        try {
            toXML(o, new FileOutputStream(f));
            return true;
        }
        catch (Exception e) {
            log.log(Level.WARNING, "", e);
            return false;
        }
    }

    private boolean writeToFileWriter(File f, Object o) {
        try {
            toXML(o, new FileWriter(f));
            return true;
        }
        catch (Exception e) {
            log.log(Level.WARNING, "", e);
            return false;
        }
    }

    //Serialize to XML and save
    public final boolean saveXmlToFile(File f, Object o) {
        try {
            // Takes the same path as saveToFile but calls toXML directly instead of going through
            // toXmlString.
            return FileIO.writeUtf8(f, toXML(o));
        }
        catch (Exception e) {
            log.log(Level.WARNING, "", e);
            return false;
        }
    }

    public final boolean writeUtf8ToFile(Object o, File f) {
        // A null object or file returns false before any file is opened or truncated.
        if (o==null) {
            return false;
        }

        if (f==null) {
            return false;
        }

        FileOutputStream fs=null;
        Writer out=null;
        boolean res;

        try {
            fs=new FileOutputStream(f);
            out=new OutputStreamWriter(fs, "UTF-8");
            // Only IOException is caught here; runtime errors thrown by XStream while serializing
            // propagate to the caller.
            toXML(o, out);
            res=true;
        }
        catch (IOException e) {
            log.log(Level.WARNING, "", e);
            res=false;
        } finally {
            try {
                if (fs!=null) {
                    fs.close();
                }
            }
            catch (IOException e) {
                log.log(Level.WARNING, "", e);
            }

            try {
                if (out!=null) {
                    out.close();
                }
            }
            catch (IOException e) {
                log.log(Level.WARNING, "", e);
            }
        }

        return res;
    }
}
