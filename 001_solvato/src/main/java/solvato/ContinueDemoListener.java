/*
 * Disposes the demo dialog when its continue button is clicked and leaves the dialog's result
 * value unchanged.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ContinueDemoListener implements ActionListener
{

    ContinueDemoListener(DemoDialog demoDialog)
    {
        dialog = demoDialog;
    }
    private DemoDialog dialog;

    public final void actionPerformed(ActionEvent actionevent)
    {
        dialog.dispose();
    }
}
