/*
 * Relays sample player slot 5 button changes to the owning deck's router. STATE_ON sends the slot
 * 5 ON command id, and any other state sends the OFF id, with the deck's id.
 */
package solvato;

/**
 * listener for the sample player's slot5-button
 */
final class SamplePlayerSlot5Listener implements ButtonListener
{
	private DeckControls	owner;
	
	SamplePlayerSlot5Listener(DeckControls deckControls)
	{
		owner = deckControls;
		
	}

	@Override
	public final void onStateChanged(Control control, ButtonState state)
	{
		if (state.equals(ButtonState.STATE_ON))
		{
			owner.routeMessage(MidiOutCommand.OUT_SAMPLEPLAYER_SLOT5_ON
				.id, owner.deckId);
		} else
		{
			owner.routeMessage(MidiOutCommand.OUT_SAMPLEPLAYER_SLOT5_OFF
				.id, owner.deckId);
		}
	}
}
