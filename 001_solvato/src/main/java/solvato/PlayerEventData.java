package solvato;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JTable;

/**
 * Payload of a preview request (player event 24): the track, the component that asked for it
 * and the screen location where the preview player appears.
 */
public final class PlayerEventData {
	public Track2 track;

	public Object source;

	/** The model row of the track in the source table. */
	public int row;

	/** Below the requested row of a table on screen, the corner of another component, else 0,0. */
	public Point location = new Point();

	public PlayerEventData(Track2 track, Object source, int modelRow) {
		this.track = track;
		this.source = source;
		this.row = modelRow;
		if ((source instanceof Component) && ((Component) source).isShowing()) {
			Component component = (Component) source;
			location = component.getLocationOnScreen();
			if (component instanceof JTable) {
				JTable table = (JTable) component;
				Rectangle cell = table.getCellRect(table.convertRowIndexToView(modelRow), 0, true);
				location.translate(cell.x, cell.y + cell.height);
			}
		}
	}
}
