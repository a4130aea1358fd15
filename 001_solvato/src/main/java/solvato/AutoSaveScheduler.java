package solvato;

import java.util.logging.Logger;

/**
 * Schedules save task and executed them after a specified quiet time.
 * 
 */
public final class AutoSaveScheduler extends DelayedRunner {

	private static int DELAY = 3000;
	

                
	private final Runnable task;

	
    /**
     * Logger for logging purposes.
     */
    private Logger log;

    /**
     * The current data source for the time of scheduling.
     */
    DataSource dataSource;

	@Override
	protected final int getDelay() {
		// The scheduler always waits a fixed 3000 ms, the same value as the initial delay set in
		// DelayedRunner.
		return 3000;
	}
	
	private static AutoSaveScheduler instance;
	
	/**
	 * Lazy creation is not synchronized, so the first call must come from one thread.
	 */
	public static AutoSaveScheduler getInstance() {
		if (instance == null) {
			instance = new AutoSaveScheduler();
		}
		return instance;
	}
	
    /**
     * Inits the AutoSaveScheduler
     */
    private AutoSaveScheduler() {
        super();
        Logger.getLogger(this.getClass().getName());
        // A single task instance serves every run. It reads dataSource when it runs, not when it
        // is scheduled.
        task = new SaveTask(this);
    }

    /**
     * Sets the very current data source for the time of scheduling.
     * @param dataSource the data source which is used to save the data eventually.
     */
    public final void scheduleSave(DataSource dataSource) {
        // Each call replaces the source and restarts the quiet period. Only the source set last
        // before the timer fires is saved.
        this.dataSource = dataSource;
        restartTimer();
    }

	@Override
	protected final Runnable createTask() {
		return task;
	}
}
