/*
 * Forwards the home button's click to startBasicDemo, so it starts the same demo as the basic
 * button.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StartHomeDemoListener implements ActionListener
{

    StartHomeDemoListener(DemoDialog demoDialog)
    {
        dialog = demoDialog;
    }
    private DemoDialog dialog;

    public final void actionPerformed(ActionEvent actionevent)
    {
        dialog.startBasicDemo();
    }
}
