/*
 * Starts or stops the shared remote control server away from the event thread. The first time
 * receiving is on, it fetches the server, sets its service name and download directory from
 * SystemPreferences, and registers the dialog as a listener. It then calls start or stop and hides
 * the dialog's glass pane.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

final class RemoteControlThread extends Thread
{
  private boolean receiving;
  private IPodUploadDialog owner;

  RemoteControlThread(IPodUploadDialog uploadDialog, boolean value)
  {
    this.owner = uploadDialog;
    this.receiving = value;
  }

  @Override
  public final void run()
  {
    if ((this.receiving) && (this.owner.remoteControl == null)) {
      this.owner.remoteControl = RemoteControlServer.getInstance();
      this.owner.remoteControl.setServiceName(SystemPreferences.getInstance().getRemoteControlName());
      this.owner.remoteControl.addListener(this.owner);
      this.owner.remoteControl.setBaseDir(SystemPreferences.getInstance()
        .getIPodDownloadsDirectory());
    }

    if (this.owner.remoteControl != null) {
      if (this.receiving) this.owner.remoteControl.start(); else
        this.owner.remoteControl.stop();
      this.owner.setGlassPaneVisible(false);
    }
  }
}
