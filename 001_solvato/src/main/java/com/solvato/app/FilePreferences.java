package com.solvato.app;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashSet;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.AbstractPreferences;

/**
 * Preferences kept in one properties file. A key of the node "/a/b" is stored as "a/b/key", a key of
 * the root as "key". Every change is written to the file at once.
 */
public class FilePreferences extends AbstractPreferences {

	private static Logger logger = Logger.getLogger(FilePreferences.class.getName());

	private final File file;
	/** Shared by all nodes of one file. */
	private final Properties store;

	public FilePreferences(AbstractPreferences parent, String name, File file) {
		super(parent, name);
		this.file = file;
		this.store = parent == null ? load(file) : ((FilePreferences) parent).store;
	}

	private static Properties load(File file) {
		Properties properties = new Properties();
		if (file.exists()) {
			try (InputStream in = new FileInputStream(file)) {
				properties.load(in);
			} catch (IOException e) {
				logger.log(Level.WARNING, "", e);
			}
		}
		return properties;
	}

	private void save() {
		file.getAbsoluteFile().getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(file)) {
			store.store(out, null);
		} catch (IOException e) {
			logger.log(Level.WARNING, "", e);
		}
	}

	/** The start of this node's keys in the file. */
	private String prefix() {
		return parent() == null ? "" : absolutePath().substring(1) + "/";
	}

	@Override
	protected void putSpi(String key, String value) {
		store.setProperty(prefix() + key, value);
		save();
	}

	@Override
	protected String getSpi(String key) {
		return store.getProperty(prefix() + key);
	}

	@Override
	protected void removeSpi(String key) {
		store.remove(prefix() + key);
		save();
	}

	@Override
	protected void removeNodeSpi() {
		String prefix = prefix();
		store.keySet().removeIf(k -> ((String) k).startsWith(prefix));
		save();
	}

	@Override
	protected String[] keysSpi() {
		return names(false);
	}

	@Override
	protected String[] childrenNamesSpi() {
		return names(true);
	}

	/** The keys of this node, or the names of its children, as found in the file. */
	private String[] names(boolean children) {
		String prefix = prefix();
		Set<String> names = new LinkedHashSet<String>();
		for (String k : store.stringPropertyNames()) {
			if (k.startsWith(prefix)) {
				String rest = k.substring(prefix.length());
				int slash = rest.indexOf('/');
				if (children && slash > 0) {
					names.add(rest.substring(0, slash));
				} else if (!children && slash < 0) {
					names.add(rest);
				}
			}
		}
		return names.toArray(new String[0]);
	}

	@Override
	protected AbstractPreferences childSpi(String name) {
		return new FilePreferences(this, name, file);
	}

	@Override
	protected void syncSpi() {
	}

	@Override
	protected void flushSpi() {
	}
}
