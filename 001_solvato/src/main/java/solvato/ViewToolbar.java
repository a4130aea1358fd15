package solvato;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

/**
 * The bar above the main window's content: its buttons open the left and the right panel,
 * switch full screen and open the main menu.
 */
public final class ViewToolbar extends JPanel {

	/** Null until the bar is made. */
	public static ViewToolbar instance;

	private ToolbarButton leftPanelButton = new ToolbarButton("<");
	private ToolbarButton rightPanelButton = new ToolbarButton(">");
	private ToolbarButton fullscreenButton = new ToolbarButton("[ ]");
	private JButton menuButton = new JButton("Menu");

	public static synchronized ViewToolbar getInstance() {
		if (instance == null) {
			instance = new ViewToolbar();
		}
		return instance;
	}

	private ViewToolbar() {
		super(new MigLayout("ins 6", "[]push[]push[][]"));
		setBackground(Color.DARK_GRAY);
		setPreferredSize(new Dimension(0, 39));
		leftPanelButton.addActionListener(new ToolbarButtonListener(this, leftPanelButton));
		rightPanelButton.addActionListener(new ToolbarButtonListener(this, rightPanelButton));
		fullscreenButton.addActionListener(new ToolbarButtonListener(this, fullscreenButton));
		add(leftPanelButton);
		add(fullscreenButton);
		add(rightPanelButton);
		menuButton.setFocusable(false);
		new MainMenu(menuButton);
		add(menuButton);
	}

	public ToolbarButton getLeftPanelButton() {
		return leftPanelButton;
	}

	public ToolbarButton getRightPanelButton() {
		return rightPanelButton;
	}

	public ToolbarButton getFullscreenButton() {
		return fullscreenButton;
	}

	/**
	 * Shows the window's state on the buttons again.
	 */
	public void refresh() {
		ToolbarController.forButton(fullscreenButton).update();
	}
}
