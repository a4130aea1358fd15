/*
 * Opens the purchase page through the shared main frame when the start dialog's purchase button is
 * clicked.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

     final class PurchaseButtonListener implements ActionListener
     {

         PurchaseButtonListener(DemoStartDialog d)
        {
            
        }
        private DemoStartDialog dialog;
         public final void actionPerformed(ActionEvent e)
         {
            
            MainFrame.getInstance().openPurchasePage();
         }
     }
