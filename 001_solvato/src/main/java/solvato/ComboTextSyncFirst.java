package solvato;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Copies the selection of the first combo box into the first text field.
 */
 final class ComboTextSyncFirst implements ItemListener {
    /**
     * The owner.
     */
     private  SearchDialog handler;


    /**
     * Default constructor.
     * @param handler The parent instance which creates this handler.
     */
    ComboTextSyncFirst(SearchDialog handler) {
        super();
        this.handler = handler;
    }


    
    /**
     * Handles the state change.
     */
   @Override
   public void itemStateChanged(ItemEvent event) {
		// This runs for both the deselect and the select event of one change. Combo items must be
		// Strings, or the cast throws.
		handler.firstField.setText(((String)handler.firstCombo.getSelectedItem()));
    }
}
