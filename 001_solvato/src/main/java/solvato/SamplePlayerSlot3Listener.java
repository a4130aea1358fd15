/*
 * Relays sample player slot 3 button changes to the owning deck's router. STATE_ON sends the slot
 * 3 ON command id, and any other state sends the OFF id, with the deck's id.
 */
package solvato;

/**
 * listener for the sample player's slot3-button
 */
final class SamplePlayerSlot3Listener implements ButtonListener
{
	private DeckControls	owner;
	
	SamplePlayerSlot3Listener(DeckControls deckControls)
	{
		owner = deckControls;
		
	}

	@Override
	public final void onStateChanged(Control control, ButtonState state)
	{
		if (state.equals(ButtonState.STATE_ON))
		{
			owner.routeMessage(MidiOutCommand.OUT_SAMPLEPLAYER_SLOT3_ON
				.id, owner.deckId);
		} else
		{
			owner.routeMessage(MidiOutCommand.OUT_SAMPLEPLAYER_SLOT3_OFF
				.id, owner.deckId);
		}
	}
}
