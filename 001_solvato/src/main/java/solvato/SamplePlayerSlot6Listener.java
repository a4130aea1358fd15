/*
 * Relays sample player slot 6 button changes to the owning deck's router. STATE_ON sends the slot
 * 6 ON command id, and any other state sends the OFF id, with the deck's id.
 */
package solvato;

/**
 * listener for the sample player's slot6-button
 */
final class SamplePlayerSlot6Listener implements ButtonListener
{
	private DeckControls	owner;
	
	SamplePlayerSlot6Listener(DeckControls deckControls)
	{
		owner = deckControls;
		
	}

	@Override
	public final void onStateChanged(Control control, ButtonState state)
	{
		if (state.equals(ButtonState.STATE_ON))
		{
			owner.routeMessage(MidiOutCommand.OUT_SAMPLEPLAYER_SLOT6_ON
				.id, owner.deckId);
		} else
		{
			owner.routeMessage(MidiOutCommand.OUT_SAMPLEPLAYER_SLOT6_OFF
				.id, owner.deckId);
		}
	}
}
