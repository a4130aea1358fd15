package solvato;

/**
 * Runs the task of the owning DelayedRunner and
 * marks the runner as running meanwhile.
 * 
 *
 */

final class WorkerThread extends Thread {
    /**
     * The owning DelayedRunner.
     */
    private DelayedRunner owner;
    
    /**
     * Default constructor.
     * @param owner The creating parent.
     */
    WorkerThread(DelayedRunner owner) {
        super();
        this.owner = owner;
    }

    
    /**
     * Runs the implemented task.
     * The parent instance is informed while the task runs and when it is done.
     */
    @Override
    public final void run() {
        System.out.println("run RemoveFilesWithoutGroupManager!");
        // The flag is set only once the thread runs. Between start() and this line, isRunning()
        // still reads false, so a firing in that window starts a second worker.
        owner.setRunning(true);
        try {
            owner.createTask().run();
        } finally {
            owner.setRunning(false);
        }
    }
}
