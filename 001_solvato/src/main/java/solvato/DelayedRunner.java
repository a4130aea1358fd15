package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Logger;

import javax.swing.Timer;

/**
 * Abstract base class for scheduling tasks after a specific
 * amount of time.
 *
 *
 */
public abstract class DelayedRunner implements ActionListener {
    /**
     * The timer needed for the delay
     */
    final Timer timer;
    Thread worker;
    
    private boolean running = false;
    
    /**
     * The logger.
     */
    Logger logger = Logger.getLogger(this.getClass().getName());
    
    
    synchronized void setRunning(boolean running) {
        this.running = running;
    }

    private synchronized boolean isRunning() {
        return running;
    }
    
    
    /**
     * Inits the timer.
     */
    protected DelayedRunner() {
        // With repeats off only the initial delay counts, so each start or restart fires once,
        // after the initial delay. The 0 passed here is the repeat delay and is never used.
        timer = new Timer(0, this);
        timer.setInitialDelay(3000);
        timer.setRepeats(false);
    }

    
    /**
     * Returns the time span which is waited until the task is executed.
     */
    protected abstract int getDelay();

    /**
     * Returns the task to schedule (executed after the delay).
     */
    protected abstract Runnable createTask();

    /**
     * Starts the worker thread.
     */
    final void startWorker() {
        worker = new WorkerThread(this);
        worker.start();
    }


    public final void restartTimer() {
        // Restarting drops any pending firing and waits the full delay again, so a burst of calls
        // leads to a single run after the last one.
        timer.setInitialDelay(getDelay());
        timer.restart();
    }
    
    /**
     * Is executed after the delay. If a worker is still running, a thread
     * waits for it to finish before a new worker is started; otherwise
     * the worker is started directly.
     */
    @Override
    public void actionPerformed(final ActionEvent e) {
        // This runs on the event dispatch thread. Waiting for the busy worker is moved to a
        // separate thread so the UI does not block.
        if (isRunning() == true) { 
            Thread thread = new WaitingRestartThread(this);
            thread.start();
        } else { 
            startWorker();
        }
    }
    
    
}
