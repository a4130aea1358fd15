package solvato;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

/**
 * Hands a panel's mouse motion events to a listener while they happen inside a hit area of the
 * panel.
 */
final class MouseMotionListenerWrapper implements MouseMotionListener {

	private PanelHitArea area;
	private MouseMotionListener listener;

	MouseMotionListenerWrapper(PanelHitArea area, MouseMotionListener listener) {
		this.area = area;
		this.listener = listener;
	}

	@Override
	public final void mouseDragged(MouseEvent e) {
		if (this.area.contains(e.getPoint())) {
			this.listener.mouseDragged(e);
		}
	}

	@Override
	public final void mouseMoved(MouseEvent e) {
		if (this.area.contains(e.getPoint())) {
			this.listener.mouseMoved(e);
		}
	}
}
