/*
 * Filters a panel's mouse events by a hit area: each of the five callbacks passes the event on
 * unchanged, and only when its point lies inside the area. Events outside the area are dropped.
 */
package solvato;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * Hands a panel's mouse events to a listener while they happen inside a hit area of the panel.
 */
final class MouseListenerWrapper implements MouseListener {

	private PanelHitArea area;
	private MouseListener listener;

	MouseListenerWrapper(PanelHitArea area, MouseListener listener) {
		this.area = area;
		this.listener = listener;
	}

	@Override
	public final void mouseClicked(MouseEvent e) {
		if (this.area.contains(e.getPoint())) {
			this.listener.mouseClicked(e);
		}
	}

	@Override
	public final void mousePressed(MouseEvent e) {
		if (this.area.contains(e.getPoint())) {
			this.listener.mousePressed(e);
		}
	}

	@Override
	public final void mouseReleased(MouseEvent e) {
		if (this.area.contains(e.getPoint())) {
			this.listener.mouseReleased(e);
		}
	}

	/**
	 * Enter and exit are the panel's own events, so the listener hears them only when the pointer
	 * crosses the panel's edge at a point inside the area.
	 */
	@Override
	public final void mouseEntered(MouseEvent e) {
		if (this.area.contains(e.getPoint())) {
			this.listener.mouseEntered(e);
		}
	}

	@Override
	public final void mouseExited(MouseEvent e) {
		if (this.area.contains(e.getPoint())) {
			this.listener.mouseExited(e);
		}
	}
}
