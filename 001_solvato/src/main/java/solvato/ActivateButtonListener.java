/*
 * Handles a click on the start dialog's activate button by asking the shared main frame to show
 * its about view.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

     final class ActivateButtonListener implements ActionListener
     {

         ActivateButtonListener(DemoStartDialog d)
        {
            
        }
        private DemoStartDialog dialog;
         public final void actionPerformed(ActionEvent e)
         {
            
             MainFrame.getInstance().showAbout();
         }
     }
