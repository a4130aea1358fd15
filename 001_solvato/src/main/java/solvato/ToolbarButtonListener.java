package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Does what a view toolbar button switches: the left or the right panel, or full screen.
 */
final class ToolbarButtonListener implements ActionListener {

	private ViewToolbar toolbar;
	private ToolbarButton button;

	ToolbarButtonListener(ViewToolbar toolbar, ToolbarButton button) {
		this.toolbar = toolbar;
		this.button = button;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		MainFrame frame = MainFrame.getInstance();
		if (button == toolbar.getLeftPanelButton()) frame.showLeftPanel(button.isSelected());
		else if (button == toolbar.getRightPanelButton()) frame.showRightPanel(button.isSelected());
		else frame.toggleFullscreen();
	}
}
