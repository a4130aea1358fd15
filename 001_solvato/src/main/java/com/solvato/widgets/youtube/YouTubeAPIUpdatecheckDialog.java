/*
 * Shows a small window with a running busy label while the plugin update check runs; ok and cancel
 * do nothing, so the caller closes it with dispose.
 */
package com.solvato.widgets.youtube;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXBusyLabel;

import solvato.BaseDialog;

public class YouTubeAPIUpdatecheckDialog extends BaseDialog{

    public YouTubeAPIUpdatecheckDialog(){
        super();
        setTitle("YouTube Search");
        JXBusyLabel busyLabel = new JXBusyLabel();
        busyLabel.setText("Checking YouTube Plugin...");
        busyLabel.setBusy(true);
        setLayout(new MigLayout("fill, ins 50", "[center]", "[center]"));
        add(busyLabel);
        pack();
        // Passing null centres the window on the screen.
        setLocationRelativeTo(null);
        setVisible(true);
    }

    @Override
    public void ok() {

    }

    @Override
    public void cancel() {

    }

}
