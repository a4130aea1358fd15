package solvato;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JComponent;

import org.jdesktop.swingx.JXPanel;

/**
 * A section of an option page. Enabling or disabling it does the same to everything in it, so a
 * section whose feature is locked can't be used.
 */
public class ExtrasContainer extends JXPanel {

	/**
	 * @param page the option page the section belongs to
	 * @param parent the component that shows the section
	 */
	public ExtrasContainer(BasePanel page, JComponent parent) {
		setOpaque(false);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		setEnabled(this, enabled);
	}

	private static void setEnabled(Container container, boolean enabled) {
		for (Component component : container.getComponents()) {
			component.setEnabled(enabled);
			if (component instanceof Container) {
				setEnabled((Container) component, enabled);
			}
		}
	}
}
