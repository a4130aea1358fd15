package solvato;

import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DropTarget;

import javax.swing.event.EventListenerList;

/**
 * Controller that configures a view to support dragging and dropping of nodes at different positions.
 */
public final class TableDragController {
	ComponentPanel tableView;
    EventListenerList listenerList;
    DragSource dragSource;
    private DragGestureListener gestureListener;
    private DropTarget dropTarget;
    DragTransferable dropHandler;
    private DragHandler dragHandler;
	

	/**
	 * Creates a controller for a view. The view gets visual features to show that drag & drop is available.
	 * 
	 * @param p0
	 *            the view component
	 */
	public TableDragController(ComponentPanel p0) {
		// Double buffering keeps the view from flickering while drag feedback is painted.
		this.tableView = p0;
		this.tableView.setDoubleBuffered(true);
		listenerList = new EventListenerList();

		// Baut den Handler für das Draggen auf

		this.dragSource = new DragSource();
		// The recognizer accepts both copy and move gestures on the view. The drop target created
		// below is not stored in a field, so dropTarget stays null.
		this.gestureListener = new TreeDragGestureListener(this);
		this.dragSource.createDefaultDragGestureRecognizer(this.tableView,
				DnDConstants.ACTION_COPY_OR_MOVE, this.gestureListener);

        //DropTarget für Drop auf der Tabelle
        new TreeAutoscrollDropTarget(this, this.tableView,
                new TransferHandler(this, this.tableView), this);
	}
	

	/**
	 * Returns the registered listener list that receives drag and drop events.
	 * 
	 * @return the drag listener list
	 */
	public final EventListenerList getListenerList() {
		return listenerList;
	}



    /**
     * Repeats the constructor's setup with a new DragSource and a new drop target. The earlier
     * recognizer is not removed here.
     */
    private void reinstallDragSource() {
        this.dragSource = new DragSource();
        this.gestureListener = new TreeDragGestureListener(this);
        this.dragSource.createDefaultDragGestureRecognizer(this.tableView,
                DnDConstants.ACTION_COPY_OR_MOVE, this.gestureListener);

        // DropTarget für Drop auf der Tabelle
        new TreeAutoscrollDropTarget(this, this.tableView,
                new TransferHandler(this, this.tableView), this);
    }

	/**
	 * @return the dropHandler
	 */
	public final DragTransferable getDropHandler() {
		// Null until setDropHandler is called.
		return dropHandler;
	}
	

	/**
	 * @param dropHandler the dropHandler to set
	 */
	public final void setDropHandler(DragTransferable dropHandler) {
		this.dropHandler = dropHandler;
	}
}
