/*
 * Forwards a click to startBasicDemo, which records the basic demo, stores RESULT_ACTIVATE and
 * disposes the dialog.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StartBasicDemoListener implements ActionListener
{

    StartBasicDemoListener(DemoDialog demoDialog)
    {
        dialog = demoDialog;
    }
    private DemoDialog dialog;

    public final void actionPerformed(ActionEvent actionevent)
    {
        dialog.startBasicDemo();
    }
}
