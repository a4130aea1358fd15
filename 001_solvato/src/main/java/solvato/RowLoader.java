/*
 * Runs on the model's load thread: unless that thread is interrupted, it loads all tracks for the
 * query, stores them as rows and in the cache, and notifies listeners.
 */
package solvato;

final class RowLoader implements Runnable {
	
	private ArchiveNodeInfo query;
	private TrackTableModel owner;
	
    RowLoader(TrackTableModel owner, ArchiveNodeInfo query) {
		this.owner = owner;
    	this.query = query;
	}



	@Override
	public final void run() {
    	if (!owner.loadThread.isInterrupted()) {
    		owner.rows = owner.library.loadAllTracks(query);
    		owner.cache.put(query.getId(), owner.rows);
    		owner.fireTableDataChanged();
    	}
	}
}
