package solvato;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Meldet dem AutoDj das Ende eines Tasks.
 */
final class AutoDjTaskListener implements PropertyChangeListener {

    private AutoDj autoDj = null;

    /** Konstruiert ein AutoDjTaskListener-Object. */
    AutoDjTaskListener(AutoDj pAutoDj) {
        this.autoDj = pAutoDj;
    }

    /**
     * Ruft bei "task_done" den AutoDj auf.
     */
    @Override
    public final void propertyChange(PropertyChangeEvent eve) {
        // Only the exact name "task_done" reaches the AutoDj; other property changes are ignored.
        if (eve.getPropertyName().equals("task_done")) {
            autoDj.taskDone();
        }
    }
}
