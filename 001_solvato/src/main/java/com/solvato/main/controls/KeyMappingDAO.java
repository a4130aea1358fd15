/*
 * A HashMap that XStream stores under the element name keymapping, with a format version number. A
 * static helper finds which keystroke in an input map is bound to a given action name. Two main
 * methods try loading a mapping from a file and a save-then-load round trip through ActionManager.
 */
package com.solvato.main.controls;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.File;
import java.util.HashMap;

import javax.swing.ComponentInputMap;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;

import solvato.ActionManager;
import solvato.AppWindow;
import solvato.ObjectSerializer;

@XStreamAlias("keymapping")
public class KeyMappingDAO extends HashMap {
	
	/**
	 * Version constants grow with the format, and currentVersion is what new instances record.
	 */
	public static final int VERSION_3_0_1 = 0;
	public static final int VERSION_3_0_2 = 1;

	public static final int currentVersion = VERSION_3_0_2;

	/**
	 * New instances start at currentVersion, and setVersion lets a stored value replace it.
	 */
	private int version = currentVersion;

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	/**
	 * Returns the KeyStroke to a given Object. First O(n) operation
	 * @param map the inputMap to search the keystroke in
	 * @param object the object
	 * @return the KeyStroke for the object stored in the dao
	 * 
	 */
	public static KeyStroke getKeyStroke(final ComponentInputMap map, final String object){
		// Walks every bound keystroke, so cost grows with map size. Returns the first match, or
		// null when the map is null, has no keys or has no match.
		if(map != null){
			KeyStroke[] keys = map.allKeys();
			if (keys != null) {
				for (KeyStroke o : keys) {
					// Each binding is cast to String, so a binding of another type throws
					// ClassCastException.
					if(((String)map.get(o)).equals(object)){
						return o;
					}
				}
			}
		}

		return null;	
	}

	public static void main(final String[] args) {
		KeyMappingDAO map = new KeyMappingDAO();
		
		try {
			// If reading fails, the trace is printed and the empty instance above is kept, so the
			// version still prints.
			map = (KeyMappingDAO) ObjectSerializer.getInstance().readFromFile(new File("_stuff/current_key_map.ukm"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		System.out.println("map = " + map.getVersion());

	}
	
	/**
	 * Internal test.
	 * 
	 * @param args
	 *            the arguments
	 */
	public static void main2(final String[] args) {
		AppWindow frame = new AppWindow("Test");
		frame.setSize(800, 600);
		frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		JPanel panel = new JPanel();

		frame.add(panel);
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
		
		File fakeUserConf = new File("testmap.xml");
		
		ActionManager.getInstance().register(panel);
		System.out.println("dao = " + ActionManager.getInstance().getKeyMappingDAO());

		
		// Saves the registered mapping to testmap.xml and reads it back, so the print after it can
		// be compared with the one before.
		ActionManager.getInstance().saveMapping(ActionManager.getInstance().getKeyMappingDAO(), fakeUserConf);
		ActionManager.getInstance().loadMapping(fakeUserConf);
		
		System.out.println("ActionManager.getInstance().getKeyMappingDAO() = " + ActionManager.getInstance().getKeyMappingDAO());
		
	}

}
