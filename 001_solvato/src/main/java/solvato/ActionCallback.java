package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Executes the actions.
 */
 final class ActionCallback extends AbstractAction {

    /**
     * The owning search dialog.
     */
    private SearchDialog owner;

    
    /**
     * Constructor.
     * @param owner The parent instance whom this handler will be belong to.
     */
    ActionCallback(SearchDialog owner) {
        super();

        this.owner = owner;
    }

    
    /**
     * Executes the action.
     */
    @Override
    public final void actionPerformed(ActionEvent event) {
        // The event is ignored. Every source bound to this action confirms the dialog.
        owner.confirm();
    }
}
