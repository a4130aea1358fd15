package solvato;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Copies the selection of the second combo box into the second text field.
 */
 final class ComboTextSyncSecond implements ItemListener {

    /**
     * The owner.
     */
    private SearchDialog  handler;

  
    /**
     * Default constructor.
     * @param handler The owner.
     */
    ComboTextSyncSecond(SearchDialog  handler) {
        super();
        this.handler = handler;
    }

    
    /**
     * Synces the second combo with our text field.
     */
   @Override
   public void itemStateChanged(ItemEvent event) {
		// This runs once for deselect and once for select. Items must be Strings, or the cast
		// throws.
		handler.secondField.setText(((String)handler.secondCombo.getSelectedItem()));
    }
}
