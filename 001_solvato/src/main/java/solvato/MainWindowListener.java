/*
 * Reacts to window and resize events on the main frame. Closing stops the log recorder on Windows
 * and quits if the user may. Deiconifying unhides the Mac dock at native resolution. Resizing
 * clamps the frame back to the skin size.
 */
package solvato;

import com.l2fprod.util.OS;
import com.solvato.preferences.SystemPreferences;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.event.WindowStateListener;

/**
 * Listens for window events on the {@link MainFrame}.
 */
public final class MainWindowListener extends ComponentAdapter implements WindowListener, WindowStateListener
{
	private MainFrame mainFrame;

	public MainWindowListener( MainFrame mainFrame )
	{
		this.mainFrame = mainFrame;
	}

	@Override
	public final void windowOpened( WindowEvent e )
	{
	}

	@Override
	public final void windowClosing( final WindowEvent e )
	{
		System.out.println( "e = " + e );
		if ( OperatingSystem.isWindows() )
		{
			LogRecorder.stop();
		}
		// Without the QUIT_SOLVATO right a close request does nothing more; quit's first argument
		// is true when no confirmation dialog is wanted.
		if ( UserManager.getInstance().isPermitted( UserRight.QUIT_SOLVATO ) )
		{
			mainFrame.quit( !SystemPreferences.getInstance().isShowConfirmationOnQuit(), new Runnable[0] );
		}
	}

	@Override
	public final void windowClosed( WindowEvent e )
	{
	}

	@Override
	public final void windowIconified( WindowEvent e )
	{
	}

	@Override
	public final void windowDeiconified( WindowEvent e )
	{
		if ( OS.isMacintosh() && mainFrame.isNativeResolution() )
		{
			MainFrame.setDockHidden( false );
		}
	}

	@Override
	public final void windowActivated( WindowEvent e )
	{
	}

	@Override
	public final void windowDeactivated( WindowEvent e )
	{
	}

	@Override
	public final void windowStateChanged( WindowEvent e )
	{
		e.getNewState();
	}

	@Override
	public final void componentResized( ComponentEvent e )
	{
		// A frame wider or taller than the skin is reset in both dimensions; e.g. a 1200x700 frame
		// with a 1024x768 skin becomes 1024x768.
		if ( mainFrame.getWidth() > mainFrame.skinSize.width )
		{
			mainFrame.setSize( mainFrame.skinSize );
		}
		else if ( mainFrame.getHeight() > mainFrame.skinSize.height )
		{
			mainFrame.setSize( mainFrame.skinSize );
		}
	}
}
