/*
 * Holds one XStream, set up once in the private constructor, and uses it to turn objects into
 * UTF-8 XML files and back. getInstance creates the single instance lazily under the class lock.
 */
package solvato;

import com.solvato.main.controls.KeyMappingDAO;
import com.thoughtworks.xstream.XStream;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.KeyStroke;

/**
 * Reads and writes the program's XML files of key mappings (*.ukm).
 */
public final class ObjectSerializer {

	private static ObjectSerializer instance;

	private final XStream xstream = new XStream();

	public static synchronized ObjectSerializer getInstance() {
		if (instance == null) {
			instance = new ObjectSerializer();
		}
		return instance;
	}

	private ObjectSerializer() {
		xstream.processAnnotations(KeyMappingDAO.class);
		xstream.alias("keystroke", KeyStroke.class);
		xstream.registerConverter(new KeyStrokeConverter());
		xstream.registerConverter(new KeyMappingConverter(xstream.getMapper()));
		// Only KeyMappingDAO and KeyStroke are added to the types that XStream's permissions let
		// fromXML build.
		xstream.allowTypes(new Class[] { KeyMappingDAO.class, KeyStroke.class });
	}

	public Object readFromFile(File file) throws IOException {
		Reader reader = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8);
		try {
			return xstream.fromXML(reader);
		} finally {
			reader.close();
		}
	}

	public void writeToFile(Object object, File file) throws IOException {
		Writer writer = new OutputStreamWriter(Files.newOutputStream(file.toPath()), StandardCharsets.UTF_8);
		try {
			xstream.toXML(object, writer);
		} finally {
			writer.close();
		}
	}
}
