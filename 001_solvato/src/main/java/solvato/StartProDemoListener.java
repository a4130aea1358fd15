/*
 * Forwards the pro button's click to startProDemo, which records the demo and disposes the dialog
 * with RESULT_PRO.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StartProDemoListener implements ActionListener
{

    StartProDemoListener(DemoDialog demoDialog)
    {
        dialog = demoDialog;
    }
    private DemoDialog dialog;

    public final void actionPerformed(ActionEvent actionevent)
    {
        dialog.startProDemo();
    }
}
