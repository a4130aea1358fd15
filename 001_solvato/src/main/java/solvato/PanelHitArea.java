/*
 * Ties a Rectangle to a panel: each add method registers the given mouse, motion or wheel listener
 * on the panel, wrapped together with this rectangle.
 */
package solvato;

import java.awt.Rectangle;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelListener;

import javax.swing.JPanel;

public final class PanelHitArea extends Rectangle {


    /**
     * Receives the wrapped listeners; the rectangle's bounds come from the constructor's x, y, w
     * and h, or stay all zero with the one-argument constructor.
     */
    private JPanel panel;

    private PanelHitArea(JPanel pPanel, int x, int y, int w, int h) {
        super(x,y,w,h);
    	panel = pPanel;
    }

    private PanelHitArea(JPanel pPanel) {
    	panel = pPanel;
    }

    private void addMouseListener(MouseListener listener)
    {
        panel.addMouseListener(new MouseListenerWrapper(this, listener));
    }


    private void addMouseMotionListener(MouseMotionListener listener)
    {
        panel.addMouseMotionListener(new MouseMotionListenerWrapper(this, listener));
    }


    private void addMouseWheelListener(MouseWheelListener listener)
    {
        panel.addMouseWheelListener(new MouseWheelListenerWrapper(this, listener));
    }
}
