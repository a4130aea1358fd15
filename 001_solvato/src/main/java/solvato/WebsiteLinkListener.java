/*
 * Opens the application website stored in preferences in the browser when the start dialog's link
 * is clicked.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;

final class WebsiteLinkListener implements ActionListener
{
        
        WebsiteLinkListener(DemoStartDialog d)
        {
            this.dialog = d;
        }
        private DemoStartDialog dialog;
    public final void actionPerformed(ActionEvent e)
    {
        try
        {
            // The stored website string is parsed as a URL on every click. If it is malformed, the
            // exception is logged at WARNING with an empty message through the dialog's logger,
            // and nothing is opened.
            BrowserLauncher.open(new URL(SystemPreferences.getInstance().getAppWebsite()));
        }
        catch (MalformedURLException ex)
        {
            dialog.logger.log(Level.WARNING, "", ex);
        }

    }
}
