/*
 * Relays the sample player's preview button to the owning deck's router. STATE_ON sends the
 * preview ON command id, and any other state sends the preview OFF id, with the deck's id.
 */
package solvato;

/**
 * listener for the sample player's preview-button
 */
final class SamplePlayerPreviewListener implements ButtonListener
{
	private DeckControls	owner;
	
	SamplePlayerPreviewListener(DeckControls deckControls)
	{
		owner = deckControls;
		
	}

	@Override
	public final void onStateChanged(Control control, ButtonState state)
	{
		if (state.equals(ButtonState.STATE_ON))
		{
			owner.routeMessage(MidiOutCommand.OUT_SAMPLEPLAYER_PREVIEWBUTTON_ON
				.id, owner.deckId);
		} else
		{
			owner.routeMessage(MidiOutCommand.OUT_SAMPLEPLAYER_PREVIEWBUTTON_OFF
				.id, owner.deckId);
		}
	}
}
