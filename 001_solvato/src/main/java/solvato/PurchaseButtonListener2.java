/*
 * Asks the user with a translated yes/no dialog whether to open the vendor's purchase page and, on
 * yes, opens that page through BrowserLauncher.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;

import javax.swing.JOptionPane;

final class PurchaseButtonListener2 implements ActionListener {
        private MainWindowAccess owner;

        PurchaseButtonListener2(MainWindowAccess owner) {
                this.owner = owner;
        }

        @Override
        public final void actionPerformed(ActionEvent event) {
                // The dialog title reuses the purchase button's translated label, read from a
                // button the translator builds.
                String title        = owner.translator.newButton("activation/jdialog[@id='activation']/jbutton[@id='purchase']").getText();
                String message      = owner.translator.getText("activation/messages/message[@id='open_website']");
                int    answer       = Dialogs.showConfirmDialog(owner.getParentComponent(), message, title, JOptionPane.YES_NO_OPTION);

                if (answer == JOptionPane.YES_OPTION) {
                        // The base address comes from the url.vendor setting, falling back to a
                        // built-in default, and a fixed path and query are appended.
                        String url = Config.getString("url.vendor", "http://www.vendor.example") + "/index.php?c=cHVyY2hhc2U=&uma=8";

                        try {
                                BrowserLauncher.open(new URL(url));
                        }
                        catch (MalformedURLException e) {
                                owner.logger.log(Level.WARNING, "", e);
                        }
                }
        }
}
