package solvato;

import java.util.logging.Level;

/**
 * This thread waits for the running worker to finish
 * and starts a new worker afterwards.
 * 
 *
 */

final class WaitingRestartThread extends Thread {
    /**
     * The owning DelayedRunner.
     */
    private DelayedRunner owner;
    
    /**
     * The constructor.
     * @param owner The owning DelayedRunner.
     */
    WaitingRestartThread(DelayedRunner owner) {
        super();
        this.owner = owner;
    }
    
    
    /**
     * Waits for the current worker and starts a new one.
     */
    @Override
    public final void run() {
        // wait for the current worker to finish
        try {
            if (owner.worker != null) {
                // Joining blocks only this helper thread. The worker field is read twice, so it
                // must not be reassigned while this check runs.
                owner.worker.join();
            }
        } catch (InterruptedException ex) {
            // An interrupt is only logged. A new worker is still started below, even if the old
            // one is still inside the task.
            owner.logger.log(Level.WARNING, "", ex);
        }
        // the worker thread has left the task (or waiting was interrupted)
        owner.startWorker();
    }

}
