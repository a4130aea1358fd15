package solvato;

import java.awt.Component;
import java.awt.FocusTraversalPolicy;
import java.awt.KeyboardFocusManager;

import javax.swing.LayoutFocusTraversalPolicy;

/**
 * Keyboard focus of the main window, which controllers move from control to control.
 */
public final class FocusManager {

	private static FocusManager instance;

	public static synchronized FocusManager getInstance() {
		if (instance == null) {
			instance = new FocusManager();
		}
		return instance;
	}

	/**
	 * @return the order in which focus moves through the main window: along the layout
	 */
	public static FocusTraversalPolicy getPolicy() {
		return new LayoutFocusTraversalPolicy();
	}

	/**
	 * @return the component that has the focus, or null
	 */
	public Component getFocusedComponent() {
		return KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
	}

	public void setFocusTarget(Component component) {
		component.requestFocusInWindow();
	}
}
