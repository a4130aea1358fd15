/*
 * A SwingX MultiSplitLayout split whose restoreDividers makes dividers visible again between
 * visible siblings. A divider whose location falls outside the split is moved back inside its
 * parent split. The method handles the given split, then recurses into each ancestor in turn. When
 * a layout is given, the following node's minimum size decides how much room is left after the
 * divider.
 */
package com.solvato.gui.swingx.multiplitpane;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.util.List;
import java.util.ListIterator;

import org.jdesktop.swingx.MultiSplitLayout;
import org.jdesktop.swingx.MultiSplitLayout.Divider;
import org.jdesktop.swingx.MultiSplitLayout.Node;
import org.jdesktop.swingx.MultiSplitLayout.Split;

public class UMSplit extends Split {

	private MultiSplitLayout layout;

	/**
	 * Leaves layout null, so a moved divider leaves zero space for the node after it.
	 */
	public UMSplit() {
		super();
	}

	public UMSplit(MultiSplitLayout layout) {
		this.layout = layout;
	}

	@Override
	public void restoreDividers(Split split) {	

		if (split != null) {
			List<Node> children = split.getChildren();
			if (children != null) {
				ListIterator iter = children.listIterator();
				// Show each divider that lies between two visible nodes
				while (iter.hasNext()) {
					Node curNode = (Node) iter.next();
					if (curNode instanceof Divider) {
						Node prevNode = curNode.previousSibling();
						if (prevNode!=null && prevNode.isVisible()) {
							Node nextNode = curNode.nextSibling();
							// Skips hidden siblings; the first visible one shows the divider, and
							// the break ends the scan.
							while (nextNode!=null) {
								if (nextNode.isVisible()) {					
									curNode.setVisible(true);
									// Only a divider whose top-left corner lies outside this split
									// is moved.
									if (!split.getBounds().contains(curNode.getBounds().getLocation())) {
										Divider divider = (Divider) curNode;
										Rectangle divBounds = divider.getBounds();
										Split parentSplit = divider.getParent();
										if (parentSplit!=null) {											
											Dimension d;
											if (layout!=null)
												d = layout.minimumNodeSize(nextNode);
											else
												d = new Dimension(0, 0);
											// Parent at x = 0, 400 wide, minimum width 100 and divider 5
											// wide gives x = 295.
											int newX = (int) parentSplit.getBounds().getX() + (int) parentSplit.getBounds().getWidth()  - d.width  - (int)divBounds.width;
											// Column case: parent at y = 0, 300 high, minimum
											// height 50 and a divider 5 high gives y = 245.
											int newY = (int) parentSplit.getBounds().getY() + (int) parentSplit.getBounds().getHeight() - d.height - (int)divBounds.height;
											if (parentSplit.isRowLayout())
												divBounds.x = newX;
											else
												divBounds.y = newY;											
											// Bounds with zero width or height are not applied.
											if (divBounds.getWidth()>0 && divBounds.getHeight()>0)
												curNode.setBounds(divBounds);
										}
									}
									break;
								}				
								nextNode = nextNode.nextSibling();
							}
						}
					}
				}
			}
		}
		
		// Recursion ends at the root split, whose parent is null.
		if (split != null && split.getParent() != null) 
			restoreDividers(split.getParent());
	}	
}
