package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Delegates the action to the search dialog.
 */
 final class ActionDelegate implements ActionListener {
     
    /**
     * The instance which creates the dialog.
     */
    private SearchDialog owner;
    
    
    /**
     * Default constructor.
     * @param owner The instance which creates the dialog.
     */
    ActionDelegate(SearchDialog owner) {
        super();
        this.owner = owner;
    }

    
    /**
     * Handles the action.
     */
    @Override
    public final void actionPerformed(ActionEvent event) {
        // The event is ignored. This listener applies the dialog, while ActionCallback confirms
        // it.
        owner.apply();
    }
}
