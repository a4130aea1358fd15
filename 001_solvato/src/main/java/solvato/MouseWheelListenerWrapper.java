package solvato;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

/**
 * Hands a panel's mouse wheel events to a listener while they happen inside a hit area of the
 * panel.
 */
final class MouseWheelListenerWrapper implements MouseWheelListener {

	private PanelHitArea area;
	private MouseWheelListener listener;

	MouseWheelListenerWrapper(PanelHitArea area, MouseWheelListener listener) {
		this.area = area;
		this.listener = listener;
	}

	@Override
	public final void mouseWheelMoved(MouseWheelEvent e) {
		if (this.area.contains(e.getPoint())) {
			this.listener.mouseWheelMoved(e);
		}
	}
}
