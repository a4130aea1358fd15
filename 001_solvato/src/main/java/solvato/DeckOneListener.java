package solvato;

/**	Button listener that selects deck 1 on the action controller */
final class DeckOneListener implements ButtonListener {
	
	/**
	 * Creates a new instance of <code>DeckOneListener</code>.
	 *
	 * @param controller the parent action controller
	 */
	DeckOneListener( ActionController controller ) {
		this.controller = controller;
	}
	
	/**
	 * Called when the button has been activated.
	 *
	 * @param src the control that triggered the event
	 * @param state the state of the button on the event
	 */
	@Override
	public final void onStateChanged( Control src, ButtonState state ) {
		// Both arguments are ignored, so every event selects deck 1, whatever the source control
		// or the button state.
		controller.selectDeck(1);
	}
	
	/**	the parent action controller */
	private ActionController controller;
	
}
