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

	void update() {
		MainFrame frame = MainFrame.getInstance();
		ViewToolbar toolbar = ViewToolbar.getInstance();
		boolean on;
		if (button == toolbar.getFullscreenButton()) on = frame.isFullscreen();
		else on = button.isSelected();
		button.setState(on ? ModeState.STATE_ON : ModeState.STATE_OFF);
	}
}
