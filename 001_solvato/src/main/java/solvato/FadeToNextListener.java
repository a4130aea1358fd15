/*
 * Forwards fade-to-next button changes to the owning deck's router. STATE_ON sends the ON command
 * id, and every other state sends the OFF id, tagged with the deck's id.
 */
package solvato;

/**
 * listener for the fade-to-next button
 */
final class FadeToNextListener implements ButtonListener
{
	private DeckControls	owner;
	
	FadeToNextListener(DeckControls deckControls)
	{
		owner = deckControls;
		
	}

	@Override
	public final void onStateChanged(Control control, ButtonState state)
	{
		if (state.equals(ButtonState.STATE_ON))
		{

			owner.routeMessage(MidiOutCommand.OUT_FADE_TO_NEXT_ON
				.id, owner.deckId);
		} else
		{
			owner.routeMessage(MidiOutCommand.OUT_FADE_TO_NEXT_OFF
				.id, owner.deckId);
		}
	}
}
