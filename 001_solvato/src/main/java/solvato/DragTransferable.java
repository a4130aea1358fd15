package solvato;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A node of the library tree being dragged, within the program.
 */
final class DragTransferable implements Transferable {

	static final DataFlavor NODE_FLAVOR = new DataFlavor(DefaultMutableTreeNode.class, "library node");

	final DefaultMutableTreeNode node;

	/**
	 * The drop needs only the node, not the tree or whether the node was expanded.
	 */
	DragTransferable(ComponentPanel tree, DefaultMutableTreeNode node, boolean expanded) {
		this.node = node;
	}

	@Override
	public final DataFlavor[] getTransferDataFlavors() {
		return new DataFlavor[] {NODE_FLAVOR};
	}

	@Override
	public final boolean isDataFlavorSupported(DataFlavor flavor) {
		return NODE_FLAVOR.equals(flavor);
	}

	@Override
	public final Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
		if (!isDataFlavorSupported(flavor)) {
			throw new UnsupportedFlavorException(flavor);
		}
		return this.node;
	}
}
