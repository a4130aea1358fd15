/*
 * Turns auto-DJ button changes into routed commands for the owning deck. STATE_ON sends the
 * auto-DJ ON command id, and any other state sends the OFF id, each with the deck's id.
 */
package solvato;

/**
 * listener for autodj-button
 * 
 */
final class AutoDjListener implements ButtonListener
{
	private DeckControls	owner;
	
	AutoDjListener(DeckControls deckControls)
	{
		owner = deckControls;
		
	}

	@Override
	public final void onStateChanged(Control control, ButtonState state)
	{
		if (state.equals(ButtonState.STATE_ON))
		{

			owner.routeMessage(MidiOutCommand.OUT_AUTODJ_ON
				.id, owner.deckId);
		} else
		{
			owner.routeMessage(MidiOutCommand.OUT_AUTODJ_OFF
				.id, owner.deckId);
		}
	}
}
