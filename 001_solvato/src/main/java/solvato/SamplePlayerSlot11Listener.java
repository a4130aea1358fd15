/*
 * Relays sample player slot 11 button changes to the owning deck's router. STATE_ON sends the slot
 * 11 ON command id, and any other state sends the OFF id, with the deck's id.
 */
package solvato;

/**
 * listener for the sample player's slot11-button
 */
final class SamplePlayerSlot11Listener implements ButtonListener
{
	private DeckControls	owner;
	
	SamplePlayerSlot11Listener(DeckControls deckControls)
	{
		owner = deckControls;
		
	}

	@Override
	public final void onStateChanged(Control control, ButtonState state)
	{
		if (state.equals(ButtonState.STATE_ON))
		{
			owner.routeMessage(MidiOutCommand.OUT_SAMPLEPLAYER_SLOT11_ON
				.id, owner.deckId);
		} else
		{
			owner.routeMessage(MidiOutCommand.OUT_SAMPLEPLAYER_SLOT11_OFF
				.id, owner.deckId);
		}
	}
}
