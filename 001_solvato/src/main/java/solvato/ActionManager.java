package solvato;

import com.solvato.main.controls.KeyMappingDAO;
import com.solvato.preferences.SystemPreferences;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.ComponentInputMap;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

/**
 * The actions of the program by name, and the keyboard shortcuts that run them in the main window.
 * The buttons of the decks are actions under their button keys; other parts (the sample player)
 * put their actions into getActions(). The shortcuts start as the defaults of
 * /res/keymapping.properties, or as the key mapping the user imported or exported last.
 */
public final class ActionManager {

	static ActionManager instance;

	Logger logger = Logger.getLogger(getClass().getName());

	/** The shortcut of each action by name; null for an action without one. */
	KeyMappingDAO keyMapping;

	private final Map<String, Action> actions = new LinkedHashMap<String, Action>();
	/** The component the shortcuts work in: the main window's root pane once it is registered. */
	private JComponent target = new JPanel();

	public static synchronized ActionManager getInstance() {
		if (instance == null) {
			instance = new ActionManager();
		}
		return instance;
	}

	private ActionManager() {
		keyMapping = getDefaultMapping();
		File userMapping = SystemPreferences.getInstance().getLastUserKeyMapping();
		if (userMapping != null && userMapping.exists()) {
			loadMapping(userMapping);
		}
	}

	/**
	 * @return the shortcuts in force
	 */
	public KeyMappingDAO getKeyMappingDAO() {
		return keyMapping;
	}

	/**
	 * @return the actions by name
	 */
	public Map<String, Action> getActions() {
		return actions;
	}

	/**
	 * Makes the shortcuts work in the component and its window.
	 */
	public void register(JComponent component) {
		target = component;
		applyInputMap(buildInputMap(keyMapping));
	}

	/**
	 * @return the input map of the mapping's shortcuts, for the registered component
	 */
	public ComponentInputMap buildInputMap(KeyMappingDAO mapping) {
		ComponentInputMap inputMap = new ComponentInputMap(target);
		for (Object name : mapping.keySet()) {
			KeyStroke keyStroke = (KeyStroke) mapping.get(name);
			if (keyStroke != null) {
				inputMap.put(keyStroke, name);
			}
		}
		return inputMap;
	}

	/**
	 * Puts the shortcuts of the input map in force; null puts the default shortcuts back. Buttons
	 * of the decks in the registered component become actions first, so every one can be mapped.
	 */
	public void applyInputMap(ComponentInputMap inputMap) {
		if (inputMap == null) {
			keyMapping = getDefaultMapping();
			inputMap = buildInputMap(keyMapping);
		}
		collectButtons(target);
		for (Map.Entry<String, Action> action : actions.entrySet()) {
			if (!keyMapping.containsKey(action.getKey())) {
				keyMapping.put(action.getKey(), null);
			}
			target.getActionMap().put(action.getKey(), action.getValue());
		}
		if (inputMap.getComponent() == target) {
			target.setInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW, inputMap);
		}
	}

	private void collectButtons(Container container) {
		for (Component component : container.getComponents()) {
			if (component instanceof DeckButton) {
				actions.put(((DeckButton) component).getButtonKey(), new ShortcutAction((DeckButton) component));
			} else if (component instanceof DeckToggleButton) {
				actions.put(((DeckToggleButton) component).getButtonKey(), new ShortcutAction((DeckToggleButton) component));
			}
			if (component instanceof Container) {
				collectButtons((Container) component);
			}
		}
	}

	/**
	 * Reads a key mapping file and puts its shortcuts in force; a file that can't be read changes
	 * nothing.
	 */
	public void loadMapping(File file) {
		try {
			keyMapping = (KeyMappingDAO) ObjectSerializer.getInstance().readFromFile(file);
			applyInputMap(buildInputMap(keyMapping));
		} catch (Exception e) {
			logger.log(Level.WARNING, "Key mapping not read: " + file, e);
		}
	}

	public void saveMapping(KeyMappingDAO mapping, File file) {
		try {
			ObjectSerializer.getInstance().writeToFile(mapping, file);
		} catch (IOException e) {
			logger.log(Level.WARNING, "Key mapping not written: " + file, e);
		}
	}

	/**
	 * @return the shortcut of the action as a menu shows it ("Ctrl+Q"), or "" when it has none
	 */
	public String getShortcutText(String name) {
		KeyStroke keyStroke = (KeyStroke) keyMapping.get(name);
		if (keyStroke == null) {
			return "";
		}
		String modifiers = KeyEvent.getModifiersExText(keyStroke.getModifiers());
		return (modifiers.isEmpty() ? "" : modifiers + "+") + KeyEvent.getKeyText(keyStroke.getKeyCode());
	}

	/**
	 * @return the default shortcuts
	 */
	private KeyMappingDAO getDefaultMapping() {
		KeyMappingDAO mapping = new KeyMappingDAO();
		Properties defaults = new Properties();
		try {
			InputStream in = ActionManager.class.getResourceAsStream("/res/keymapping.properties");
			if (in != null) {
				defaults.load(in);
				in.close();
			}
		} catch (IOException e) {
			logger.log(Level.WARNING, "Default shortcuts not read", e);
		}
		for (String name : defaults.stringPropertyNames()) {
			mapping.put(name, KeyStroke.getKeyStroke(defaults.getProperty(name)));
		}
		return mapping;
	}
}
