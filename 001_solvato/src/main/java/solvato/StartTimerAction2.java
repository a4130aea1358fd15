/*
 * Action that starts a deck's start timer. The first time a deck number is seen, it creates the
 * timer through DeckController.createStartTimer and stores it in the manager's startTimers map
 * under that number.
 */
package solvato;

import com.solvato.midi.midi_learn.actions.SimpleAction;

final class StartTimerAction2 extends SimpleAction {

    private DeckController manager;

    StartTimerAction2(DeckController actionManager, String actionId) {
        super(actionId);

        this.manager = actionManager;
    }

    @Override
    public final void actionPerformed(int context) {
        if (!this.manager.startTimers.containsKey(context)) {
            this.manager.startTimers.put(context, DeckController.createStartTimer(manager));
        }
        // A timer that is already running is left untouched.
        if (!this.manager.startTimers.get(context).isRunning()) {
            this.manager.startTimers.get(context).start();
        }
    }
}
