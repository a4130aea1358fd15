package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Java class for our clear detail search action.
 */
 final class ClearDetailSearchListener implements ItemListener {

    /**
     * The owner.
     */
    private SearchDialog  handler;

    

    /**
     * Default constructor.
     * @param handler The owner.
     */ 
    ClearDetailSearchListener(SearchDialog  handler) {
        // The listener stores the check box's current state rather than the event's state. The
        // saved preference therefore matches the box after every toggle.
        super();
        this.handler = handler;
    }

    
    /**
     * Handles the item state.
     */
    @Override
    public void itemStateChanged(ItemEvent event) {
        // persist the setting
        SystemPreferences.getInstance().setClearDetailSearchEnabled(this.handler.clearDetailCheckBox.isSelected());
    }
}
