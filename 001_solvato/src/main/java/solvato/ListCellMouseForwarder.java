/*
 * Makes buttons drawn by a list's cell renderer respond to the mouse. Each mouse or motion event
 * on the list is mapped to the row under the cursor, and that row's renderer component is built
 * again so the child under the cursor can be found. If that child is a JButton, a copy of the
 * event is dispatched to it and the cell is repainted so the button's new state shows.
 */
package solvato;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JList;

public final class ListCellMouseForwarder
  implements MouseListener, MouseMotionListener
{
  private JList list;

  /**
   * Registers itself only for motion events here, so the caller must add it as a mouse listener
   * separately, as DownloadList does.
   */
  public ListCellMouseForwarder(JList list)
  {
    this.list = list;
    list.addMouseMotionListener(this);
  }

  /**
   * Returns the renderer child under the cursor, or null when indexToLocation gives no point. The
   * y value is made relative to the row's top, so a click at y 130 in a row starting at 120 is
   * tested at y 10, while x is used unchanged.
   */
  private Component componentAt(MouseEvent e)
  {
    int index = this.list.locationToIndex(e.getPoint());
    Component rendererComponent;
    Point p;
    if ((p = this.list.indexToLocation(index)) != null)
    {
      int y = e.getY() - p.y;

      JComponent c = 
        (JComponent)this.list
        .getCellRenderer().getListCellRendererComponent(this.list, 
        this.list.getModel().getElementAt(index), index, false, false);

      rendererComponent = c.getComponentAt(e.getX(), y);
    } else {
      rendererComponent = null;
    }
    return rendererComponent;
  }

  /**
   * Gives the bounds of the row under the cursor, taken from the row's origin and the renderer's
   * preferred size. Returns null when no row is found.
   */
  private Rectangle cellBoundsAt(MouseEvent e)
  {
    Rectangle cellBounds = null;
    int index = this.list.locationToIndex(e.getPoint());
    if (index < 0) return null;
    Point p = this.list.indexToLocation(index);

    JComponent c = 
      (JComponent)this.list
      .getCellRenderer().getListCellRendererComponent(this.list, 
      this.list.getModel().getElementAt(index), index, false, false);

    cellBounds = new Rectangle(p.x, p.y, c.getPreferredSize().width, 
      c.getPreferredSize().height);

    return cellBounds;
  }

  @Override
  public final void mouseClicked(MouseEvent e) {
    forwardToButton(e);
  }

  // Renderer components are not live, so mouse events are passed on to a button under the cursor by hand.
  private void forwardToButton(MouseEvent e)
  {
    Component component = componentAt(e);
    if ((component != null) && ((component instanceof JButton))) {
      component.dispatchEvent(new MouseEvent(component, e.getID(), e.getWhen(), e
        .getModifiers(), 0, 0, e.getClickCount(), e
        .isPopupTrigger(), e.getButton()));

      Rectangle cellBounds = cellBoundsAt(e);
      if (cellBounds != null)
        this.list.repaint(cellBounds);
      else
        this.list.repaint();
    }
  }

  @Override
  public final void mousePressed(MouseEvent e)
  {
    forwardToButton(e);
  }

  @Override
  public final void mouseReleased(MouseEvent e)
  {
    forwardToButton(e);
  }

  @Override
  public final void mouseEntered(MouseEvent e)
  {
    forwardToButton(e);
  }

  @Override
  public final void mouseExited(MouseEvent e)
  {
    forwardToButton(e);
  }

  @Override
  public final void mouseDragged(MouseEvent e)
  {
    forwardToButton(e);
  }

  @Override
  public final void mouseMoved(MouseEvent e)
  {
    forwardToButton(e);
  }
}
