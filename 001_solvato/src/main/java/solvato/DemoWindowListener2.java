/*
 * Disposes the demo dialog when its window is being closed, which ends the modal show without
 * changing the result.
 */
package solvato;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class DemoWindowListener2 extends WindowAdapter
{

    DemoWindowListener2(DemoDialog demoDialog)
    {
        dialog = demoDialog;
    }
    private DemoDialog dialog;

    public final void windowClosing(WindowEvent we)
    {
        dialog.dispose();
    }
}
