/*
 * dragOver and drop both ask targetAt for the node nearest the pointer, reading the dragged item
 * from the owner each time. A node means a move is accepted, and null means a refusal. drop then
 * moves the node through the tree's model.
 */
package solvato;

import java.awt.Point;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * Drops a dragged node of the library tree into the node under the mouse; a node never goes into
 * itself or below itself.
 */
final class TransferHandler implements DropTargetListener {

	private TableDragController owner;

	private ComponentPanel tree;

	TransferHandler(TableDragController owner, ComponentPanel tree) {
		this.owner = owner;
		this.tree = tree;
	}

	/**
	 * Null when the tree has no rows, nothing is dragged, or the target is the dragged node
	 * itself, lies below it, or is its present parent, where a drop would change nothing.
	 */
	private DefaultMutableTreeNode targetAt(Point location) {
		TreePath path = this.tree.getClosestPathForLocation(location.x, location.y);
		DragTransferable dragged = this.owner.getDropHandler();
		if (path == null || dragged == null) {
			return null;
		}
		DefaultMutableTreeNode target = (DefaultMutableTreeNode) path.getLastPathComponent();
		return dragged.node.isNodeDescendant(target) || dragged.node.getParent() == target ? null : target;
	}

	@Override
	public final void dragOver(DropTargetDragEvent event) {
		if (targetAt(event.getLocation()) != null) {
			event.acceptDrag(DnDConstants.ACTION_MOVE);
		} else {
			event.rejectDrag();
		}
	}

	@Override
	public final void drop(DropTargetDropEvent event) {
		DefaultMutableTreeNode target = targetAt(event.getLocation());
		if (target == null) {
			event.rejectDrop();
			return;
		}
		event.acceptDrop(DnDConstants.ACTION_MOVE);
		DefaultMutableTreeNode node = this.owner.getDropHandler().node;
		DefaultTreeModel model = (DefaultTreeModel) this.tree.getModel();
		// Removing first lets the model report the removal; inserting at the child count appends
		// the node as the target's last child.
		model.removeNodeFromParent(node);
		model.insertNodeInto(node, target, target.getChildCount());
		event.dropComplete(true);
	}

	/**
	 * No state is kept between drag steps, so these need no work.
	 */
	@Override
	public final void dragEnter(DropTargetDragEvent event) {
	}

	@Override
	public final void dropActionChanged(DropTargetDragEvent event) {
	}

	@Override
	public final void dragExit(DropTargetEvent event) {
	}
}
