/*
 * Routes the start dialog's test button click to the dialog's ok method, which disposes the
 * dialog.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OkButtonListener2 implements ActionListener
{

         OkButtonListener2(DemoStartDialog d)
        {
            this.dialog = d;
        }
        private DemoStartDialog dialog;
         public final void actionPerformed(ActionEvent e)
         {
             dialog.ok();
         }
     }
