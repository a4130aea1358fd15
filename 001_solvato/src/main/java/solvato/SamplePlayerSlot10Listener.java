/*
 * Relays sample player slot 10 button changes to the owning deck's router. STATE_ON sends the slot
 * 10 ON command id, and any other state sends the OFF id, with the deck's id.
 */
package solvato;

/**
 * listener for the sample player's slot10-button
 */
final class SamplePlayerSlot10Listener implements ButtonListener
{
	private DeckControls	owner;
	
	SamplePlayerSlot10Listener(DeckControls deckControls)
	{
		owner = deckControls;
		
	}

	@Override
	public final void onStateChanged(Control control, ButtonState state)
	{
		if (state.equals(ButtonState.STATE_ON))
		{
			owner.routeMessage(MidiOutCommand.OUT_SAMPLEPLAYER_SLOT10_ON
				.id, owner.deckId);
		} else
		{
			owner.routeMessage(MidiOutCommand.OUT_SAMPLEPLAYER_SLOT10_OFF
				.id, owner.deckId);
		}
	}
}
