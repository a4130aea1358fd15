package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A reusable listener for closing the restart failure message.
 *
 */
final class FailureOkListener implements ActionListener {
    private RestartDialog dialog;
    
    /**
     * Constructor.
     * 
     * @param dialog The <code>RestartDialog</code> instance containing the listener.
     */
    FailureOkListener(RestartDialog dialog) {
        this.dialog = dialog;
    }
    
    /**
     * Perform the <code>cancel()</code> method of the embedding dialog.
     * 
     * @param e The occurred <code>ActionEvent</code> instance.
     * @see javax.swing.AbstractButton#addActionListener(java.awt.event.ActionListener)
     */
    @Override
    public final void actionPerformed(ActionEvent e) {
        // This calls cancel() instead of ok() because ok() would request another restart; on the
        // failure message, closing is the only action.
        this.dialog.cancel();
    }
}
