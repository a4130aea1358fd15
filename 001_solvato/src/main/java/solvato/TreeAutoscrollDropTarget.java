package solvato;

import java.awt.Point;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetListener;

import javax.swing.JTree;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;

/**
 * A drop target which enables auto scrolling on a tree.
 *
 */
/* package */final class TreeAutoscrollDropTarget extends DropTarget {

	/* package */TableDragController owner;

	/** The viewport to use for auto scrolling. */

	private JViewport viewport;
	/** The autoscroll margin. Determines "sensitive" region where autoscrolling
	 * is applied.
	 */

	private int autoscrollMargin;
	/** The tree. */
	private JTree tree;

	/** the previous point icon is at, to minimize scrolling */
	private Point lastPoint = new Point(0, 0);
	
	// minimum scroll margin in pixels
	private static final int AUTOSCROLL_MARGIN = 16;

	@SuppressWarnings("unused")
	private TableDragController parentController;

	/**
	 * Creates a new DropTarget object with autoscrolling enabled.
	 *
	 * @param tree The tree to use for autoscrolling and drop target
	 * @param listener The droptarget listener.
	 */
	/* package */TreeAutoscrollDropTarget(TableDragController owner, JTree tree, DropTargetListener listener, TableDragController owner2) {
		// Drops are accepted as copy or move.
		super(tree, DnDConstants.ACTION_COPY_OR_MOVE, listener);
		this.owner = owner2;
		// Nearest enclosing viewport; null when the tree is not in a scroll pane, and then
		// autoscrolling does nothing.
		viewport = (JViewport) SwingUtilities.getAncestorOfClass(JViewport.class, tree);
		// Step is at least 16 px, or one row if rows are taller; row height 20 gives 20, a zero
		// row height gives 16.
		autoscrollMargin = Math.max(tree.getRowHeight(), AUTOSCROLL_MARGIN);
		this.tree = tree;
	}

	/* (non-Javadoc)
	* @see java.awt.dnd.DropTarget#updateAutoscroll(java.awt.Point)*/

	/**
	 * {@inheritDoc}
	 * 
	 * @see java.awt.dnd.DropTarget#updateAutoscroll(java.awt.Point)
	 */
	@Override
	protected final void updateAutoscroll(Point pt) {
		// avoid horrible scrolling jumpiness
		if (this.lastPoint.equals(pt)) {
			return;
		}
		//else...
		this.lastPoint.setLocation(pt);
		// lastPoint is changed in place; calls repeating the last point return early so the view
		// does not step again while the cursor rests.
		autoscrollTo(pt);
	}

	/* (non-Javadoc)
	* @see java.awt.dnd.DropTarget#initializeAutoscrolling(java.awt.Point)*/

	/**
	 * {@inheritDoc}
	 * 
	 * @see java.awt.dnd.DropTarget#initializeAutoscrolling(java.awt.Point)
	 */
	@Override
	protected final void initializeAutoscrolling(Point pt) {
		autoscrollTo(pt);
	}

	/* (non-Javadoc)
	* @see java.awt.dnd.DropTarget#clearAutoscroll()*/

	/**
	 * {@inheritDoc}
	 * 
	 * @see java.awt.dnd.DropTarget#clearAutoscroll()
	 */
	@Override
	protected final void clearAutoscroll() {
		// NOP
	}

	/**
	 * Perform autoscrolling to the specified point.
	 * 
	 * @param pt The point to autoscroll to.
	 */
	private void autoscrollTo(Point pt) {
		//return if no viewport was found
		if (this.viewport == null) {
			return;
		}
		//else...
		Point viewpt = this.viewport.getViewPosition();

		int h = this.viewport.getExtentSize().height;
		int w = this.viewport.getExtentSize().width;

		Point newScrollPos = null;

		// Within 16 px of the top edge the view moves up by one step, never above 0; view y 100
		// with step 20 gives 80.
		if (pt.y - viewpt.y < AUTOSCROLL_MARGIN) {
			newScrollPos = new Point(viewpt.x, Math.max(viewpt.y - this.autoscrollMargin, 0));

		} else if (viewpt.y + h - pt.y < AUTOSCROLL_MARGIN) {

			// Near the bottom edge the view moves down by one step, capped so the view
			// never passes the tree's end; tree 1000 high with extent 300 caps at 700.
			newScrollPos = new Point(viewpt.x, Math.min(viewpt.y + this.autoscrollMargin, this.tree.getHeight() - h));

		} else if (pt.x - viewpt.x < AUTOSCROLL_MARGIN) {
			// Horizontal moves use a fixed 16 px; vertical edges are tested first, so in a corner
			// only the vertical scroll happens.
			newScrollPos = new Point(Math.max(viewpt.x - AUTOSCROLL_MARGIN, 0), viewpt.y);

		} else if (viewpt.x + w - pt.x < AUTOSCROLL_MARGIN) {
			newScrollPos = new Point(Math.min(viewpt.x + AUTOSCROLL_MARGIN, this.tree.getWidth() - w), viewpt.y);
		}

		// Null when the cursor is in the inner area, and the view stays put.
		if (newScrollPos != null) {
			this.viewport.setViewPosition(newScrollPos);
		}
	}

	public final TableDragController getOwner() {
		return this.owner;
	}

}
