/*
 * When the sixty-minute page's close button is clicked, this quits the application through the
 * shared main frame, passing true and an empty array of extra tasks.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseAppListener implements ActionListener
{

    CloseAppListener(DemoDialog demoDialog)
    {
        dialog = demoDialog;
    }
    private DemoDialog dialog;

    public final void actionPerformed(ActionEvent actionevent)
    {
        MainFrame.getInstance().quit(true, new Runnable[]
                {
                });
    }
}
