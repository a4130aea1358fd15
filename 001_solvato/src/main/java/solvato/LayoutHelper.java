package solvato;

import java.awt.Component;

import net.miginfocom.layout.ComponentWrapper;
import net.miginfocom.layout.LayoutCallback;
import net.miginfocom.swing.MigLayout;

/**
 * Keeps one component of a MigLayout inside its container: after each layout a component that
 * would reach past the right edge is narrowed to fit.
 */
public class LayoutHelper extends LayoutCallback {
	private Component component;

	public void apply(MigLayout layout, Component component) {
		this.component = component;
		layout.addLayoutCallback(this);
	}

	@Override
	public void correctBounds(ComponentWrapper wrapper) {
		if (wrapper.getComponent() != component) {
			return;
		}
		int room = wrapper.getParent().getWidth() - wrapper.getX();
		if (wrapper.getWidth() > room) {
			wrapper.setBounds(wrapper.getX(), wrapper.getY(), Math.max(0, room), wrapper.getHeight());
		}
	}
}
