/*
 * Opens a link clicked in the sixty-minute demo page's text in the browser.
 */
package solvato;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

final class SixtyMinuteLinkListener implements HyperlinkListener
{

    SixtyMinuteLinkListener(DemoDialog demoDialog)
    {
        dialog = demoDialog;
    }
    private DemoDialog dialog;

    public final void hyperlinkUpdate(HyperlinkEvent hyperlinkevent)
    {
       // Only ACTIVATED events open the URL; the enter and exit events fired on hover are ignored.
       if (hyperlinkevent.getEventType() == javax.swing.event.HyperlinkEvent.EventType.ACTIVATED)
     {
        BrowserLauncher.open(hyperlinkevent.getURL());
     }
    }
}
