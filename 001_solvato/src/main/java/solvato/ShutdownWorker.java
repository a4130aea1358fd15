package solvato;

import com.solvato.preferences.SystemPreferences;

import java.util.concurrent.ExecutionException;
import java.util.logging.Level;

import javax.swing.SwingUtilities;

import org.jdesktop.swingworker.SwingWorker;
import org.jdesktop.swingworker.SwingWorker.StateValue;

/**
 * Shuts down everything on quit and reports the progress.
 */
final class ShutdownWorker extends SwingWorker<String, Object>
{
	/**
	 * Must match the "progress_msg" name that ProgressListener checks for.
	 */
	private static String PROGRESS_MESSAGE = "progress_msg";

	final MainFrame mainFrame;


	/**
	 * Steps run in a fixed order. The player, MIC and ZeroConf stops run in parallel and are
	 * joined later, so slower work overlaps them.
	 */
	private void runShutdown()
	{
		try
		{
			Thread micThread = null;
			Translator localizer = Translator.getInstance();
			// Progress values must stay in 0..100, or setProgress throws IllegalArgumentException.
			setProgress( 1 );

			// Always created but only started when the ZeroConf service was started. The later join()
			// returns at once on a thread that was never started.
			Thread zeroConfThread = new ZeroConfStopThread( this );
			// only when there is a ZeroConf service
			if ( ZeroConfService.instance != null )
			{
				zeroConfThread.start();
			}
			// stop the remote control service
			if ( SystemPreferences.getInstance().isRemoteControlEnabled() )
			{
				RemoteControlService.getInstance().stop();
			}

			// stop the MIC consumer thread
			if ( mainFrame.licenseInfo != null )
			{
				// Runs in parallel with the remaining steps. It is joined near the end, after the
				// audio devices are closed.
				micThread = new MicStopThread( this );
				micThread.start();
			}

			// disable content panel
			mainFrame.contentPanel.getPanel().setEnabled( false );

			// shutdown the virtual environment
			if ( mainFrame.preferences.isVE() )
			{
				VirtualEnvironmentManager.getInstance().setActive( false );
			}

			// disable AutoDJ
			AutoDj.getInstance().setEnabled( false );

			// stop all scheduled services
			ServiceRegistry.getInstance().stopAll();

			// stop the players
			PlayerShutdownWorker playerWorker = new PlayerShutdownWorker( this, localizer );
			// Players stop on their own worker. The get() call below waits for them before the ID3
			// tags are saved.
			playerWorker.execute();

			// clear the search results
			if ( SystemPreferences.getInstance().isClearFASearchEnabled() )
			{
				String text = localizer.getText( "main/shutdown_dialog/label[@id='clear_search_results']" );
				publish( text );

				if ( mainFrame.contentPanel != null && mainFrame.contentPanel.getOverlay() != null )
				{
					try
					{
						// invokeAndWait blocks this background thread until the overlay is shown
						// on the event thread. A failure is only logged.
						SwingUtilities.invokeAndWait( new MixerRefreshRunnable( this ) );
					}
					catch ( Exception e )
					{
						mainFrame.logger.log( Level.WARNING, "", e );
					}
				}
			}

			setProgress( 10 );

			// stop the player threads
			PlayerManager.getInstance();
			Mixer.getInstance().leftPlayer.getPlayer().getEngine().stopPlayback();

			PlayerManager.getInstance().getFirstDeck().shutdown();
			PlayerManager.getInstance().getSecondDeck().shutdown();
			Mixer.getInstance().rightPlayer.getPlayer().getEngine().stopPlayback();

			// stop the project manager
			ProjectManager.getInstance().stop();

			// close the file archive
			FileArchive.getInstance().close();

			ShutdownLog l = new ShutdownLog( true );

			l.log( "Shutdown FA" );
			String text = localizer.getText( "main/shutdown_dialog/label[@id='shutdown_filearchive']" );
			publish( text );

			setProgress( 20 );

			FileArchive.getInstance().persist();
			ArchiveWindow.backup();

			// save the mixer configuration
			MixerConfig.getInstance().save();

			// do cleanup
			CleanupService.getInstance().run();

			setProgress( 70 );
			l.append( " " );
			String saveStateText = localizer.getText( "main/shutdown_dialog/label[@id='save_state']" );
			publish( saveStateText );
			l.log( saveStateText );

			// reset the content panel
			mainFrame.contentPanel.reset();
			ImportService.getInstance().cancelAll();

			setProgress( 80 );
			l.append( "" );
			text = localizer.getText( "main/shutdown_dialog/label[@id='shutdown_mixer']" );
			publish( text );
			l.log( text );

			// shut down the audio engine
			AudioEngine.getInstance();
			AudioEngine.shutdown();
			setProgress( 81 );
			l.append( "" );
			publish( saveStateText );

			Dispatcher.getInstance().flush();

			// save system preferences
			SystemPreferences.getInstance().save();

			setProgress( 87 );

			try
			{
				// Blocks until the player worker is done. Interruption or a failure is logged and
				// shutdown continues.
				playerWorker.get();
			}
			catch ( InterruptedException e )
			{
				mainFrame.logger.log( Level.WARNING, "", e );
			}
			catch ( ExecutionException e )
			{
				mainFrame.logger.log( Level.WARNING, "", e );
			}

			// save the ID3 tags
			mainFrame.saveId3Tags();

			setProgress( 88 );

			// show error report
			if ( SystemPreferences.getInstance().isShowErrorReportDialog() )
			{
				text = localizer.getNormalizedText( "main/shutdown_dialog/label[@id='check_for_errors']" );
				publish( text );

				ErrorReportDialog.getInstance().show();
			}

			// wait for the sound players
			text = localizer.getNormalizedText( "main/shutdown_dialog/label[@id='waiting_for_soundplayers']" );
			publish( text );
			l.log( text );

			setProgress( 89 );

			// disable midi controller
			l.append( "" );
			text = localizer.getText( "main/shutdown_dialog/label[@id='shutdown_midicontroller']" );
			l.log( text );

			if ( Features.isAvailable( 4 ) )
				// stop all threads only when the MIDI control feature exists
			{
				if ( MidiController.instance != null ) {
					MidiController.getInstance().stop();
				}
			}

			l.append( "" );
			setProgress( 90 );
			publish( " " );

			RuntimeInfo info = new RuntimeInfo();
			String desc = info.describe();
			mainFrame.logger.info( "UM Runtime: " + desc );

			text = localizer.getText( "main/shutdown_dialog/label[@id='cleanup_audio_engine']" );
			publish( text );

			// shutdown the audio devices
			AudioDevices.getInstance().close();

			// wait for the mic thread shutdown
			if ( micThread != null )
			{
				try
				{
					mainFrame.logger.info( "Waiting for MIC is stopped..." );
					// No timeout: shutdown waits as long as the license stop takes.
					micThread.join();
				}
				catch ( InterruptedException e )
				{
					mainFrame.logger.log( Level.WARNING, "", e );
				}
			}

			try
			{
				mainFrame.logger.info( "Waiting for ZeroConf service is stopped" );
				// Also waits without a timeout. This returns immediately if the thread was never
				// started.
				zeroConfThread.join();
			}
			catch ( InterruptedException e )
			{
				mainFrame.logger.log( Level.WARNING, "", e );
			}

			setProgress( 100 );

			// finally fire a PropertyChangeEvent so that the consumer knows: we're ready
			firePropertyChange( "state", null, StateValue.DONE );
		}
		catch ( Throwable e )
		{
			// Any failure skips all remaining steps, including the DONE event. The worker's own
			// DONE state after done() still reaches the ProgressListener, which exits the app.
			mainFrame.logger.log( Level.WARNING, "", e );
		}
	}

	public ShutdownWorker( MainFrame mainFrame )
	{
		this.mainFrame = mainFrame;
	}

	protected final String doInBackground()
	{
		runShutdown();

		return "Shutdown done.";
	}

	@Override
	protected final void done()
	{
		// quitMac runs only in these modes. The app quits in the ProgressListener once the hooks
		// have run, so a hook's dialog (a failed restart) stays until it is closed.
		if ( Features.isDjMode() || Features.isMixerMode() || Features.isSamplerMode() || Features.isRecordMode() )
		{
			mainFrame.quitMac();
		}
	}

	protected final void process( Object... texts )
	{
		// Published texts may arrive batched. Only the first of each batch is forwarded, so quick
		// successive messages can be skipped.
		firePropertyChange( PROGRESS_MESSAGE , null, (String) texts[ 0 ] );
	}
}
