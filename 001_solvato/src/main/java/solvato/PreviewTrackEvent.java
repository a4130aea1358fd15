package solvato;

import java.awt.event.ActionEvent;

/**
 * Indicates to play the preview of the track in the given row of the source table.
 * 
 *
 */
public final class PreviewTrackEvent extends ActionEvent {
	
	/**
	 * Row id
	 */
	private int row;
	
	/**
	 * Creates a <code>PreviewTrackEvent</code>.
	 * 
	 * @param source the table from whose row the preview was triggered.
	 */
	public PreviewTrackEvent(Object source, int row) {
		// The id is the current time cut to int; the command matches the "previewTrack" action key
		// used by the table.
		super(source, (int) System.currentTimeMillis(), "previewTrack");
		this.row = row;
	}
	
	/**
	 * Returns the row of the track to be previewed.
	 * 
	 * @return Row of corresponding track.
	 */
	public final int getRow() {
		return this.row;
	}
	
}
