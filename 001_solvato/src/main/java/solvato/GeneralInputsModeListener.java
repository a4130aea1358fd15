/*
 * Reports general inputs mode changes to the owning deck, which routes the matching ON or OFF
 * command id together with the deck's id.
 */
package solvato;

import java.awt.DisplayMode;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;

/**
 * Listener for the general inputs mode
 * 
 */
public class GeneralInputsModeListener implements ModeListener
{
	private DeckControls	owner;
	
	GeneralInputsModeListener(DeckControls deckControls)
	{
		owner = deckControls;
		
	}
	
	@Override
	public final void onStateChanged(ModeState state)
	{
		if (state.equals(ModeState.STATE_ON))
		{

			owner.routeMessage(MidiOutCommand.OUT_GENERAL_MODE_INPUTS_ON
				.id, owner.deckId);
		} else if (state.equals(ModeState.STATE_OFF))
		{
			owner.routeMessage(MidiOutCommand.OUT_GENERAL_MODE_INPUTS_OFF
				.id, owner.deckId);
		}
	}

	/**
	 * This constructor leaves owner null, so onStateChanged has no deck to route through on an
	 * instance built this way.
	 */
	public GeneralInputsModeListener()
	{
	}

	private static void printDisplayModes()
	{
		GraphicsEnvironment env = GraphicsEnvironment.getLocalGraphicsEnvironment();
		GraphicsDevice device = env.getDefaultScreenDevice();

		DisplayMode[] displayModes = device.getDisplayModes();

		DisplayMode criteria = new DisplayMode(800, 600, 32, 85);

		for (DisplayMode mode : displayModes)
		{
			if (mode.getWidth() == criteria.getWidth() &&
				mode.getHeight() == criteria.getHeight())
			{
				int depth = mode.getBitDepth();

				int crit_depth = criteria.getBitDepth();
			}
		}
	}

}
