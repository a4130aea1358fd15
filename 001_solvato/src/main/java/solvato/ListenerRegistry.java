package solvato;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The controls that others (the remote control) watch, by id. Controls register themselves.
 */
public final class ListenerRegistry {

	private static ListenerRegistry instance;

	private final Map<String, RegistryEntry> entries = new LinkedHashMap<String, RegistryEntry>();

	public static synchronized ListenerRegistry getInstance() {
		if (instance == null) {
			instance = new ListenerRegistry();
		}
		return instance;
	}

	/**
	 * An entry registered under the same id replaces the earlier one.
	 */
	public synchronized void register(RegistryEntry entry) {
		entries.put(entry.getId(), entry);
	}

	/**
	 * @return the entry registered under id, or null
	 */
	public synchronized RegistryEntry get(String id) {
		return entries.get(id);
	}

	/**
	 * @return the registered on/off controls
	 */
	public synchronized List<Control> getObservableButtons() {
		List<Control> buttons = new ArrayList<Control>();
		for (RegistryEntry entry : entries.values()) {
			if (entry instanceof Control) {
				buttons.add((Control) entry);
			}
		}
		return buttons;
	}
}
