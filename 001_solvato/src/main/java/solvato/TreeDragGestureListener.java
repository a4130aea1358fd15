/*
 * Starts a drag from the tree held by TableDragController when a drag gesture is recognized,
 * unless drag and drop is disabled in the preferences. It takes the tree path closest to the drag
 * origin and rejects the root, nodes with a non-mutable parent and header groups. It then makes
 * the tree non-editable, stores a DragTransferable on the controller as its drop handler and
 * starts the drag with a TreeDragSourceListener. Where the platform supports drag images, the
 * node's renderer is painted into a translucent image that follows the cursor.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.AlphaComposite;
import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.image.BufferedImage;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;

/* package */final class TreeDragGestureListener implements DragGestureListener {
	
	private TableDragController owner;
	
	/* package */TreeDragGestureListener(TableDragController owner) {
		this.owner = owner;
	}
	
	@Override
	public final void dragGestureRecognized(DragGestureEvent evt) {
		if ( SystemPreferences.getInstance().fa_isDisableDnDInFATree() )
			return;
		// getClosestPathForLocation picks the nearest row even outside it, giving null only when
		// no row is viewable.
		TreePath selectedPath = this.owner.tableView.getClosestPathForLocation(evt.getDragOrigin().x, evt.getDragOrigin().y);
		
		
		if (selectedPath == null) {
			return;
		}
		
		DefaultMutableTreeNode node = (DefaultMutableTreeNode) selectedPath.getLastPathComponent();
		
		if (node.getParent() == null) {
			// disable DnD for root node
			return;
		} else if ( ! (node.getParent() instanceof MutableTreeNode)) {
			// disable DnD for nodes whose parent is not mutable
			return;
		}
		
		DefaultMutableTreeNode dmt = (DefaultMutableTreeNode) selectedPath.getLastPathComponent();
		ArchiveNodeInfo asd = (ArchiveNodeInfo) dmt.getUserObject();
		
		if (GroupType.isHeader(asd.getGroupType())) {
			// header groups cannot be dragged
			return;
		}
		
		this.owner.tableView.setEditable(false);
		DragTransferable transferable = new DragTransferable(this.owner.tableView, dmt, this.owner.tableView.isExpanded(selectedPath) );
		this.owner.dropHandler = transferable;

		TreeCellRenderer renderer = this.owner.tableView.getCellRenderer();
		Rectangle nodeVisualRepresentationArea = this.owner.tableView.getPathBounds(selectedPath);
		// The offset keeps the cursor at the same spot on the image as on the node, e.g. origin
		// (40,25) with bounds at (20,18) gives (20,7).
		Point dragOffset = new Point(evt.getDragOrigin().x - nodeVisualRepresentationArea.x, evt.getDragOrigin().y - nodeVisualRepresentationArea.y);
		Component c = renderer.getTreeCellRendererComponent(this.owner.tableView, dmt, false, this.owner.tableView.isExpanded(selectedPath), dmt.isLeaf(), 0, false);
		c.setSize(nodeVisualRepresentationArea.width, nodeVisualRepresentationArea.height);
		BufferedImage img = new BufferedImage(nodeVisualRepresentationArea.width, nodeVisualRepresentationArea.height, BufferedImage.TYPE_INT_ARGB);
		Graphics2D graphics = img.createGraphics();
		// The SRC composite with alpha 0.75 makes the painted node 75% opaque.
		graphics.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC, 0.75f));
		c.paint(graphics);
		graphics.dispose();
		if (DragSource.isDragImageSupported()) {
			this.owner.dragSource.startDrag(evt, null, img, dragOffset, transferable, new TreeDragSourceListener(this.owner));
		} else {
			this.owner.dragSource.startDrag(evt, null, transferable, new TreeDragSourceListener(this.owner));
		}
	}

}
