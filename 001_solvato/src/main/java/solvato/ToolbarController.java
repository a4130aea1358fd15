package solvato;

/**
 * Shows on a view toolbar button whether what it switches is on.
 */
final class ToolbarController {

	private ToolbarButton button;

	private ToolbarController(ToolbarButton button) {
		this.button = button;
	}

	static ToolbarController forButton(ToolbarButton button) {
		return new ToolbarController(button);
	}

	/**
	 * Only the full-screen button is refreshed this way; the panel buttons follow their own clicks.
	 */
	void update() {
		button.setState(MainFrame.getInstance().isFullscreen() ? ModeState.STATE_ON : ModeState.STATE_OFF);
	}
}
