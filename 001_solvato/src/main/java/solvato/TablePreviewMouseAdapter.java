package solvato;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;
import javax.swing.table.TableCellRenderer;

/**
 * TableMouseAdapter to trigger the preview of a track in a table.
 * 
 */
public final class TablePreviewMouseAdapter extends MouseAdapter {
	
	/**
	 * Table on which mouse gestures will be registered.
	 */
	private DataTable owner;
	
	/**
	 * Creates a <code>TablePreviewMouseAdapter</code>.
	 *
	 * @param owner Table for and on which this adapter shall work.
	 */
	public TablePreviewMouseAdapter(DataTable owner) {
		this.owner = owner;
	}
	
	/**
	 * {@inheritDoc}
	 * 
	 * @see java.awt.event.MouseAdapter#mousePressed(java.awt.event.MouseEvent)
	 */
	@Override
	public final void mousePressed(MouseEvent evt) {
		if ( ! SwingUtilities.isLeftMouseButton(evt)) {
			return;
		}
		//else...
		int selectedColumn = this.owner.columnAtPoint(evt.getPoint());
		
		// Model index, so the preview column is found even after columns are reordered.
		int modelColumn = this.owner.convertColumnIndexToModel(selectedColumn);
		
		int selectedRow = this.owner.rowAtPoint(evt.getPoint());
		
		int previewHeaderIndex = 0;
		
		if (this.owner instanceof PlaylistModel) {
			// Playlist tables keep the preview column at model index 2, others at 0.
			previewHeaderIndex = 2;
		}
		
		// Outside the preview column a double click runs the table's double-click action.
		if (modelColumn != previewHeaderIndex)//not clicking in play column -> handle doubleclick here
		{
			if (evt.getClickCount() > 1) {
				owner.onDoubleClick();
			}
		} else if (evt.getClickCount() > 1)//double click in preview column -> consume event
		{
			// Consumed so a double click on the preview column only ever previews.
			evt.consume();
		} else {
			TableCellRenderer renderer = this.owner.getCellRenderer(selectedRow, selectedColumn);
			
			//trigger preview in case, previewcellrenderer is rendering at this point
			if ( ! (renderer instanceof PreviewCellRenderer)) {
				return;
			}
			
			// A press on another row previews that row unless the preview player is already active
			// for this table; a press on the selected row sends the action a null event.
			if (selectedRow != this.owner.getSelectedRow()) {
				if (!PreviewPlayer.getInstance().isActiveTable(this.owner)) {
					PreviewTrackEvent p = new PreviewTrackEvent(this.owner, selectedRow);
					
					this.owner.getActionMap().get("previewTrack").actionPerformed(p);
				}
			} else {
				this.owner.getActionMap().get("previewTrack").actionPerformed(null);
			}
		}
	}
}
