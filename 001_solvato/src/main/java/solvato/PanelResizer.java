/*
 * Resizes the panel next to this handle inside a MigLayout container. Pressing records the
 * pointer's screen position and the resized panel's current size. Each drag sets that panel's
 * preferred size to the start size plus the pointer's travel, clears the neighbour's constraints
 * and lays the container out again at once. mousePressed must come before mouseDragged, since the
 * drag reads dragStart and startSize.
 */
package solvato;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

/**
 * Drag handle that resizes a panel inside a MigLayout container.
 * Orientation 1 resizes vertically, any other value horizontally.
 */
public final class PanelResizer extends JPanel implements MouseListener, MouseMotionListener {
  /**
   * A value of 1 means vertical resizing with a north resize cursor; any other value resizes
   * horizontally with a west resize cursor.
   */
  private int  orientation = 1;

  private JPanel  container;
  private JPanel  neighborPanel;

  private JPanel   resizedPanel;
  private Dimension startSize;
  private Point     dragStart;
  private Point     lastPoint;

  private PanelResizer(int orientation, JPanel container, JPanel resizedPanel, JPanel neighborPanel) {

    this.container         = container;
    this.resizedPanel      = resizedPanel;
    this.orientation       = orientation;
    this. neighborPanel     = neighborPanel;

    this.setBackground(Color.YELLOW);
    this.setOpaque(true);
    this.addMouseListener(this);
    this.addMouseMotionListener(this);

    this.setCursor(Cursor.getPredefinedCursor(Cursor.N_RESIZE_CURSOR));
    // A single gapless, filling cell, so content set through setContent covers the whole handle.
    this.setLayout(new MigLayout("gap 0:0:0,width 100%, height 100%,fill  ", "", ""));

  }

  private void setOrientation(int orientation) {
    this.orientation = orientation;
  }

  private int getOrientation() {
    return orientation;
  }

  private void setContent(JPanel content) {
    this.removeAll();
    this.add(content, "cell 0 0 , grow");
  }

  private JPanel getResizedPanel() {
  return resizedPanel;
}

  private void setResizedPanel(JPanel pResizedPanel) {
    this.resizedPanel = pResizedPanel;
  }

  public void mouseClicked(MouseEvent e) {
  }

  public void mousePressed(MouseEvent e) {
    // Screen coordinates keep the reference point fixed even though the handle moves when the
    // layout changes.
    dragStart = MouseInfo.getPointerInfo().getLocation();
    startSize = resizedPanel.getSize();
    this.getLocation();
  }

  public void mouseReleased(MouseEvent e) {
  }

  public void mouseEntered(MouseEvent e) {
    if (this.orientation == 1) {
      this.setCursor(Cursor.getPredefinedCursor(Cursor.N_RESIZE_CURSOR));
    }
    else {
      this.setCursor(Cursor.getPredefinedCursor(Cursor.W_RESIZE_CURSOR));
    }
  }

  public void mouseExited(MouseEvent e) {
  }

  private void setNeighborPanel(JPanel pNeighborPanel) {
    this.neighborPanel = pNeighborPanel;
  }

  public void mouseDragged(MouseEvent e) {
    Point p = MouseInfo.getPointerInfo().getLocation();
    Dimension d1 = null;
    Dimension d2 = null;
    if (this.orientation == 1) {
      int diff = p.y-dragStart.y;
      // Example: start height 200 and pointer moved 40 pixels up (diff -40) give a new height of
      // 160.
      int newHeight = startSize.height+diff;
      d1 = new Dimension(resizedPanel.getWidth(), newHeight);
      // The neighbour's share is the container height minus the new height and the handle's
      // height, e.g. 600 - 160 - 5 = 435.
      d2 = new Dimension(neighborPanel.getWidth(), container.getHeight()-newHeight-this.getHeight());
    }
    else {
      int diff = p.x-dragStart.x;
      int newWidth = startSize.width+diff;
      d1 = new Dimension(newWidth, resizedPanel.getHeight());
      d2 = new Dimension(container.getWidth()-newWidth-this.getWidth(), neighborPanel.getHeight());

    }
    if (resizedPanel != null) {
      ((JPanel)resizedPanel).setPreferredSize(d1);
      // The container must use MigLayout, or this cast throws ClassCastException.
      MigLayout mig = (MigLayout)container.getLayout();
      // Dragging farther than the start size in the shrinking direction makes the new size
      // negative; these checks raise it to zero.
      if (d1.height < 0) {
        d1.height = 0;
      }
      if (d1.width < 0) {
        d1.width = 0;
      }
      // An empty constraint string drops any fixed sizing on the neighbour, and invalidateLayout
      // makes MigLayout recompute the container's layout.
      mig.setComponentConstraints(neighborPanel, "");
      mig.invalidateLayout(container);
    }
    container.revalidate();
    // doLayout right after revalidate lays the container out immediately rather than waiting for
    // the deferred validation.
    container.doLayout();

  }

  public void mouseMoved(MouseEvent e) {
  }

  /**
   * Returns the handle's offset inside its parent along the resize axis: y for orientation 1, x
   * otherwise.
   */
  private int getPosition() {
    if (orientation == 1) {
      return (int)this.getLocation().getY();
    }
    else {
      return (int)this.getLocation().getX();
    }
  }

	@SuppressWarnings("unused")
	private void applySize(int dragDist) {
    Dimension d1 = null;
		Dimension d2 = null;
        if (orientation == 1) {
        	d1 = new Dimension(resizedPanel.getWidth(), dragDist);
        	d2 = new Dimension(neighborPanel.getWidth(), container.getHeight()-dragDist-this.getHeight());
        }
        else {
        	d1 = new Dimension(dragDist, resizedPanel.getHeight());
        	d2 = new Dimension(container.getWidth()-dragDist-this.getWidth(), neighborPanel.getHeight());

        }
        if (resizedPanel != null) {
        	((JPanel)resizedPanel).setPreferredSize(d1);
        }
        if (neighborPanel != null) {

        	((JPanel)neighborPanel).setPreferredSize(d2);
        }
        container.revalidate();

	}


}
