/*
 * Stops a deck's start timer if it is running. Before the lookups below, a timer is created and
 * stored for any deck number not yet in startTimers, so they have an entry to query.
 */
package solvato;

import com.solvato.midi.midi_learn.actions.SimpleAction;

final class StopTimerAction2 extends SimpleAction {

    private DeckController manager;

    StopTimerAction2(DeckController actionManager, String actionId) {
        super(actionId);

        this.manager = actionManager;

    }

    @Override
    public final void actionPerformed(int context) {
        if (!this.manager.startTimers.containsKey(context)) {
            this.manager.startTimers.put(context, DeckController.createStartTimer(manager));
        }
        if (this.manager.startTimers.get(context).isRunning()) {
            this.manager.startTimers.get(context).stop();
        }
    }
}
