/*
 * Dispatches tray menu commands by their action command. quit removes the icon only if the main
 * frame agreed to quit, and show_solvato removes the icon and restores and raises the main frame.
 * next_track unpauses the AutoDj and starts its next player while fading out the active one.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TrayMenuListener implements ActionListener {
  private TrayController owner;

  TrayMenuListener(TrayController owner) {
    this.owner = owner;
  }
  @Override
  public final void actionPerformed(ActionEvent event)
  {
    String command = event.getActionCommand();
    if ("quit".equals(command))
    {
      boolean quit = MainFrame.getInstance().quit(false, new Runnable[0]);
      if (quit)
          owner.systemTray.removeTrayIcon(owner.trayIcon);
    }
    else if ("show_solvato".equals(command))
    {
      owner.systemTray.removeTrayIcon(owner.trayIcon);
      MainFrame.getInstance().setVisible(true);
      MainFrame.getInstance().toFront();
    }
    else if (!"switch_to_minimode".equals(command) && "next_track".equals(command))
    {
    	AutoDj autoDj = AutoDj.getInstance();
    	Runnable[] runnables = new Runnable[0];
    	autoDj.logger.info("startAndFadeToNextSong");
    	int started = 0;
    	autoDj.setPaused(false);
    	autoDj.playerControl.send(new PlayerCommand[]{new PlayerCommand(2, true)});
    	autoDj.fadeListener = new AutoDjFadeListener(autoDj);
    	AudioEngine.getInstance().getActivePlayer().resetFade();
    	// With no next player the AutoDj is marked finished and no fade starts.
    	if (autoDj.nextSoundPlayer == null) {
    		autoDj.logger.info("AutoDJ beenden, keine Songs mehr da");
    		autoDj.finished = true;
    	}
    	else {
    		autoDj.logger.info("nextSoundPlayer.getTrack() = " + autoDj.nextSoundPlayer.getTrack());
    		// The next player starts, with its BPM synced when sync mode is on, before the active
    		// player begins fading over getFadeTime().
    		if (autoDj.nextSoundPlayer.getTrack() != null) {
    			autoDj.nextSoundPlayer.startPlayback(false);
    			if (autoDj.preferences.mixer_isSyncMode()) {
    				autoDj.nextSoundPlayer.syncBpm(false);
    			}
    			AudioEngine.getInstance().getActivePlayer().startFade(true, autoDj.getFadeTime(), autoDj.fadeListener);
    			started = 1;
    		}
    		else {
    			autoDj.logger.info("ADJ: Titel war nicht geladen!");
    		}
    	}
    	for (Runnable runnable : runnables) {
    		if (runnable != null) {
    			runnable.run();
    		}
    	}
    }
  }
}
