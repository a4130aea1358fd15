package solvato;

import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;

/**
 * Drag source listener.
 *
 */
/* package */final class TreeDragSourceListener implements DragSourceListener {

	/**
	 * The constructor does not store its argument, so this stays null; every callback below is
	 * empty and drag end is not handled here.
	 */
	@SuppressWarnings("unused")
	private TableDragController owner;
	
	/* package */TreeDragSourceListener(TableDragController owner) {
	}

	/**
	 * Drag enter event.
	 * @param evt The drag source drag event.
	 */

	@Override
	public final void dragEnter(DragSourceDragEvent evt) {
		// NOP
	}

	/**
	 * Drag exit event.
	 * @param evt The drag source event.
	 */
	@Override
	public final void dragExit(DragSourceEvent evt) {
		// NOP
	}

	/**
	 * Drag over event.
	 * @param evt The drag source drag event.
	 */
	@Override
	public final void dragOver(DragSourceDragEvent evt) {
		// NOP
	}

	/**
	 * Drop action changed event.
	 * @param evt The drag source drag event.
	 */
	@Override
	public final void dropActionChanged(DragSourceDragEvent evt) {
		// NOP
	}

	/**
	 * Drag drop end event.
	 * @param evt The drag source drop event.
	 */
	@Override
	public final void dragDropEnd(DragSourceDropEvent evt) {
		// NOP
	}
}
