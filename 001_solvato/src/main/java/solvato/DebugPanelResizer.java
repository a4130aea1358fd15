/*
 * Pressing records three things: the pointer's screen position, the resized panel's size and the
 * handle's own location. Each vertical drag then turns the pointer's travel into a new y position
 * and writes it as the handle's MigLayout constraint, then revalidates the container. mousePressed
 * must run before mouseDragged, because the drag reads dragStart, startSize and lastPoint, which
 * only the press sets. Orientation 1 takes the vertical branch and any other value the horizontal
 * one.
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
 * Drag handle that moves itself inside its MigLayout container and prints
 * debug output while dragging.
 */
public final class DebugPanelResizer extends JPanel implements MouseListener, MouseMotionListener {
	 
	 /**
	  * A value of 1 selects vertical resizing with a north resize cursor; any other value selects
	  * horizontal resizing with a west resize cursor.
	  */
	 private int  orientation = 1;
	 private JPanel  container;
	 private JPanel  neighborPanel;
	 private JPanel   resizedPanel;  
	 private Dimension startSize;
	 private Point     dragStart;
	 private Point     lastPoint;
	 /**
	  * The handle's target y in container coordinates, set only in the vertical drag branch; the
	  * horizontal branch leaves its previous value in place.
	  */
	 private int       newPos;

	private DebugPanelResizer(int orientation, JPanel container, JPanel resizedPanel, JPanel neighborPanel) {
		 
	    this.container         = container;
	    this.resizedPanel      = resizedPanel;
	    this.orientation       = orientation;
	    this. neighborPanel     = neighborPanel;

	    this.setBackground(Color.YELLOW);
	    this.setOpaque(true);
	    this.addMouseListener(this);
	    this.addMouseMotionListener(this);

	    this.setCursor(Cursor.getPredefinedCursor(Cursor.N_RESIZE_CURSOR));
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

	 
	 @Override
	public void mouseClicked(MouseEvent e) {
	  }

	 
	 @Override
	public void mousePressed(MouseEvent e) {
		 // Screen coordinates from MouseInfo, not the event's component-relative point, so the
		 // reference stays fixed while the handle itself moves.
		 dragStart = MouseInfo.getPointerInfo().getLocation();
		 System.out.println("startP = " + this.dragStart );
		 startSize = resizedPanel.getSize(); 
		 System.out.println("origSize = " + this.startSize);
		 // The handle's location inside its container, used as the base that every drag offset is
		 // added to.
		 lastPoint = this.getLocation();
		 System.out.println("loc = " + this.lastPoint);
	  }

	 
	 @Override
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

	 
	 @Override
	public void mouseDragged(MouseEvent e) {
		int newSize = 0;
		
	    Point p = MouseInfo.getPointerInfo().getLocation();
	    Dimension d1 = null;
	    Dimension d2 = null;
	    if (this.orientation == 1) {
	      final int diffY = p.y-dragStart.y;
	      newSize = this.startSize.height + diffY;

	      final int newWidth = this.resizedPanel.getWidth();
	      d1 = new Dimension(newWidth, newSize);
	      final int d2newWidth = this.neighborPanel.getWidth();
		  // The neighbour gets what is left of the container height after the resized panel and
		  // the handle, e.g. 600 - 230 - 5 = 365.
		  d2 = new Dimension(d2newWidth, container.getHeight()-newSize-this.getHeight());
		  
		  // Example: handle at y 200 when pressed and pointer moved 30 pixels down, so newPos
		  // becomes 230.
		  newPos = this.lastPoint.y + diffY ;
	    }
	    else {
	      
	    	final int diffX = p.x-dragStart.x;
	      	final int newWidth = startSize.width+diffX;
	        d1 = new Dimension(newWidth, resizedPanel.getHeight());
	        d2 = new Dimension(container.getWidth()-newWidth-this.getWidth(), neighborPanel.getHeight());
	    	
	    }

	    System.out.println("newPos = " + newPos);
	    System.out.println("getLocation() = " + this.getLocation());

		MigLayout mig = (MigLayout)this.container.getLayout();
		// The container must use MigLayout or this cast throws ClassCastException; the handle's
		// whole constraint string is replaced by an absolute y, dropping any other constraints it
		// had.
		mig.setComponentConstraints(this, "y " + newPos);

		container.revalidate();
	  }

	 
	 public void mouseMoved(MouseEvent e) {
	  }

	 
	 private int getPosition() {
	    if (orientation == 1) {
	      return (int)this.getLocation().getY();
	    }
	    else {
	      return (int)this.getLocation().getX();
	    }
	  }

	 
	 /**
	  * Sets preferred sizes so the resized panel takes dragDist along the resize axis and the
	  * neighbour takes the rest of the container minus the handle, then revalidates.
	  */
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
