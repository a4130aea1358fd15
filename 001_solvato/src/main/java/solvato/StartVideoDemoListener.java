/*
 * Forwards the video button's click to startVideoDemo, which records that demo and disposes the
 * dialog with RESULT_CLOSE.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StartVideoDemoListener implements ActionListener
{

    StartVideoDemoListener(DemoDialog demoDialog)
    {
        dialog = demoDialog;
    }
    private DemoDialog dialog;

    public final void actionPerformed(ActionEvent actionevent)
    {
        dialog.startVideoDemo();
    }
}
