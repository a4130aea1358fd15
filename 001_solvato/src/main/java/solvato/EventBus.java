package solvato;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The player event bus: every event goes to every registered listener, those with a higher
 * priority first. A listener registered again keeps one place, with the new priority.
 */
public final class EventBus {
	private static EventBus instance;

	private List<PlayerStateListener> listeners = new ArrayList<PlayerStateListener>();

	private HashMap<PlayerStateListener, Integer> priorities = new HashMap<PlayerStateListener, Integer>();

	public static synchronized EventBus getInstance() {
		if (instance == null) {
			instance = new EventBus();
		}
		return instance;
	}

	/**
	 * Registers the listener with priority 0.
	 */
	public void addListener(PlayerStateListener listener) {
		insert(listener, 0);
	}

	/**
	 * Listeners with a higher priority receive each event first.
	 */
	public void addListener(PlayerStateListener listener, int priority) throws PrioException {
		insert(listener, priority);
	}

	private synchronized void insert(PlayerStateListener listener, int priority) {
		removePlayerListener(listener);
		int i = 0;
		while (i < listeners.size() && priorities.get(listeners.get(i)) >= priority) {
			i++;
		}
		listeners.add(i, listener);
		priorities.put(listener, priority);
	}

	public synchronized void removePlayerListener(PlayerStateListener listener) {
		listeners.remove(listener);
		priorities.remove(listener);
	}

	/**
	 * Calls the listeners on the calling thread.
	 */
	public void fireEvent(PlayerEvent event) {
		List<PlayerStateListener> receivers;
		synchronized (this) {
			receivers = new ArrayList<PlayerStateListener>(listeners);
		}
		for (PlayerStateListener listener : receivers) {
			listener.playerStateChanged(event);
		}
	}
}
