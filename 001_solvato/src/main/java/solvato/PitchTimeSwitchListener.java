/*
 * Maps pitch/time switch button changes to routed commands. STATE_ON sends the pitch/time ON
 * command id, and every other state sends the OFF id, both for the owning deck's id.
 */
package solvato;

/**
 * listener for pitch/time-switch
 */
final class PitchTimeSwitchListener implements ButtonListener
{
	private DeckControls	owner;
	
	PitchTimeSwitchListener(DeckControls deckControls)
	{
		owner = deckControls;
		
	}

	@Override
	public final void onStateChanged(Control control, ButtonState state)
	{
		if (state.equals(ButtonState.STATE_ON))
		{
			owner.routeMessage(MidiOutCommand.OUT_SP_SWITCH_PITCH_TIME_ON
				.id, owner.deckId);
		} else
		{
			owner.routeMessage(MidiOutCommand.OUT_SP_SWITCH_PITCH_TIME_OFF
				.id, owner.deckId);
		}
	}
}
