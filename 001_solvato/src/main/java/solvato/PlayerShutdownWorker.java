/*
 * Background task that publishes the localized shutdown label and stops all players. It waits up
 * to 20 seconds for the thread they return, then shuts down both decks and resets the player
 * controller.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.util.logging.Level;

import org.jdesktop.swingworker.SwingWorker;

final class PlayerShutdownWorker extends SwingWorker<String, Object>
{
	private Translator localizer;
	private ShutdownWorker worker;


	PlayerShutdownWorker( ShutdownWorker worker, Translator localizer )
	{
		this.worker = worker;
		this.localizer = localizer;
	}

	protected final String doInBackground()
	{
		String text = localizer.getText( "main/shutdown_dialog/label[@id='shutdown_solvato']" );
		publish( text );

		try
		{
			// stops all players and returns a thread to wait for
			Thread playersThread = worker.mainFrame.contentPanel.getPlayerController().stopAll(
				SystemPreferences.getInstance().sp_isBrakePlayersOnQuit() );

			// now join this thread
			playersThread.join( 20000 );

			// shutdown the players themselves
			PlayerManager.getInstance().getFirstDeck().shutdown();
			PlayerManager.getInstance().getSecondDeck().shutdown();

			// reset the player controller
			worker.mainFrame.contentPanel.getPlayerController().reset();
		}
		catch ( InterruptedException e )
		{
			// An interrupted wait is only logged; the deck shutdowns and the controller reset
			// after it are skipped.
			worker.mainFrame.logger.log( Level.WARNING, "", e );
		}

		return "Shutdown Players done.";
	}

}
