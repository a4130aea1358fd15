package solvato;

final class SaveTask implements Runnable {
    /**
     * The owning scheduler.
     */
    private AutoSaveScheduler owner;

    
    /**
     * Initializes the save task.
     * 
     * @param owner The owner.
     */
    SaveTask(AutoSaveScheduler owner) {
        this.owner = owner;
    }

    
    /**
     * Saves the current data source, if there is one.
     */
    @Override
    public final void run() {
        // Null means nothing has been scheduled yet. A later scheduleSave may swap the source
        // between scheduling and this read.
        if (owner.dataSource != null) {
            System.out.println("save to db");
            owner.dataSource.save();
            System.out.println("fertsch");
        }
    }
}
