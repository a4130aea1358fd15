/*
 * Checks the singleton event bus's ordering and removal with two recording listeners that append
 * their label and the event type to one shared list. The final order of that list shows which
 * listener got each event, and when.
 */
package solvato;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Player events reach every registered listener, higher priority first, until it is removed. */
class EventBusTest {

	@Test
	void deliversEventsByPriorityUntilRemoved() throws PrioException {
		List<String> calls = new ArrayList<String>();
		PlayerStateListener table = e -> calls.add("table " + e.type);
		PlayerStateListener preview = e -> calls.add("preview " + e.type);
		EventBus bus = EventBus.getInstance();
		bus.addListener(table, 0);
		bus.addListener(preview, 24);
		try {
			bus.fireEvent(new PlayerEvent(31));
			bus.removePlayerListener(preview);
			bus.fireEvent(new PlayerEvent(24));
			assertEquals(List.of("preview 31", "table 31", "table 24"), calls);
		} finally {
			// The bus is shared by every test, so both listeners are taken off in the finally
			// block even when an assertion fails.
			bus.removePlayerListener(table);
			bus.removePlayerListener(preview);
		}
	}
}
