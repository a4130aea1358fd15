package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * action listener for the cancel button.
 * 
 *
 */

final class CancelActionListener implements ActionListener {
    /**
     * The instance creating the dialog.
     */
    private SearchDialog owner;

    /**
     * The ctor.
     * @param owner the instance creating the dialog.
     */
    CancelActionListener(SearchDialog owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    public final void actionPerformed(ActionEvent event) {
        // The dialog is reset with null first, and only then is cancel called.
        owner.reset(null);
        owner.cancel();
    }
}
