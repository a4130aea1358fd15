package solvato;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JTextField;

/**
 * Restores the focus and the default button when the search dialog is activated.
 */
 final class WindowFocusHandler extends WindowAdapter {
     private SearchDialog owner;
    /**
     * Default constructor.
     * @param owner The parent instance whom this handler will be belong to.
     */
    WindowFocusHandler(SearchDialog owner) {
        this.owner = owner;
    }

    
    /**
     * Puts the focus to the last focused component (or the default component if
     * there is none defined).
     */
    @Override
    public final void windowActivated(WindowEvent event) {
        // get there and set the focus
        if (owner.focusedComponent == null) {
            // The first activation falls back to defaultFocus and remembers it. If both are null,
            // the next line throws.
            owner.focusedComponent = owner.defaultFocus;
        }
        // Focus comes back on every activation, not only the first one.
        owner.focusedComponent.requestFocus();

        // special case text fields
        if (owner.focusedComponent instanceof JTextField) {
            ((JTextField) owner.focusedComponent).selectAll();
        }
        
        if (owner.window.getRootPane() != null) {
        	// The default button is set again on each activation so that Enter keeps triggering it
        	// after the window regains focus.
        	owner.window.getRootPane().setDefaultButton(owner.defaultButton);
        }

    }
}
