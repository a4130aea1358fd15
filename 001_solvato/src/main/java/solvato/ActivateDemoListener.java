/*
 * Reacts to the demo dialog's activate button. It sets the dialog's result, hides the dialog and
 * then shows the info window for the dialog's parent frame.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActivateDemoListener implements ActionListener
{

    ActivateDemoListener(DemoDialog demoDialog)
    {
        dialog = demoDialog;
    }
    private DemoDialog dialog;

    public final void actionPerformed(ActionEvent actionevent)
    {
        // The literal 4 has the same value as DemoDialog.RESULT_HOME.
        dialog.result = 4;
        System.out.println("parentFrame = " + dialog.parentFrame);
        dialog.setVisible(false);
        
        InfoWindow.getInstance(dialog.parentFrame).setVisible(true);
    }
}
