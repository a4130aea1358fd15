package solvato;

final class SaveAndRefreshTask implements Runnable {
    /**
     * The criteria passed to the import.
     */
    private SearchCriteria track;

    /**
     * The search dialog to get searching criterias.
     */
    private SearchDialog dialog;
    
    /**
     * @param dialog the search dialog.
     * @param track the criteria passed to the import.
     */
    SaveAndRefreshTask(SearchDialog dialog, SearchCriteria track) {
        this.dialog = dialog;
        this.track = track;
    }

    @Override
    public final void run() {
        // The dialog's criteria are read when the task runs, not when it is created. The toolbar
        // refreshes only after the import call returns.
        ImportService.getInstance().importTracks(track, dialog.getCriteria(), true);
        ViewToolbar.getInstance().refresh();
     }
}
