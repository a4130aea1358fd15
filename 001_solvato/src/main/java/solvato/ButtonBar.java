package solvato;

import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;

/**
 * A strip of small buttons and labels under a list or table, filled from the left and from the
 * right.
 */
public final class ButtonBar {
	private JXPanel panel;

	public ButtonBar() {
		this(22);
	}

	public ButtonBar(ButtonBarSize size) {
		this(size.height);
	}

	private ButtonBar(int height) {
		panel = new JXPanel(new MigLayout("ins 0 4 0 4, gap 2", "", "[" + height + "!]"));
		panel.setOpaque(false);
	}

	/**
	 * Adds the button of that type on the left.
	 */
	public void addButton(ButtonType type, ActionListener listener) {
		JButton button = new JButton(type.label);
		button.setMargin(new Insets(0, 6, 0, 6));
		button.setFocusable(false);
		button.addActionListener(listener);
		addLeft(button);
	}

	public void addLeft(JComponent component) {
		panel.add(component);
	}

	public void addRight(JComponent component) {
		panel.add(component, "gapbefore push");
	}

	/**
	 * The component the bar's buttons act on; their listeners hold it themselves, so it is not kept.
	 */
	public void setOwner(Component owner) {
	}

	public JComponent getPanel() {
		return panel;
	}

	/**
	 * Same as getPanel().
	 */
	public JComponent getComponent() {
		return panel;
	}
}
