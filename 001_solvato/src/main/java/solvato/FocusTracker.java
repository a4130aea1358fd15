package solvato;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Our SearchDialog key tracker for keeping the focus on the specific items.
 */
 final class FocusTracker extends KeyAdapter {
     
    /**
     * The instance which creates this tracker.
     */
    private SearchDialog owner;

    
    /**
     * Default constructor.
     * @param owner The instance which creates this tracker.
     */
    FocusTracker(SearchDialog owner) {
        // Only key releases are tracked. A component reached by mouse alone is not remembered, and
        // WindowFocusHandler then restores the previous one.
        super();
        this.owner = owner;
    }
    
    
    /**
     * Adapts the focus to the current component.
     */
    @Override
    public final void keyReleased(KeyEvent event) {
        // adjust focus
        owner.focusedComponent = event.getComponent();
    }
}
