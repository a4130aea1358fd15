package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A reusable listener for performing the defined application restart action.
 *
 */
final class RestartOkListener implements ActionListener {
    private RestartDialog dialog;
    
    /**
     * Constructor.
     * 
     * @param dialog The <code>RestartDialog</code> instance containing the listener.
     */
    RestartOkListener(RestartDialog dialog) {
        this.dialog = dialog;
    }
    
    /**
     * Perform the <code>ok()</code> method of the embedding dialog.
     * 
     * @param e The occurred <code>ActionEvent</code> instance.
     * @see javax.swing.AbstractButton#addActionListener(java.awt.event.ActionListener)
     */
    @Override
    public final void actionPerformed(ActionEvent e) {
        // This delegates to ok(), which disposes the dialog and then asks the main frame to
        // restart, so one click both closes and restarts.
        this.dialog.ok();
    }
    
}
