package solvato;

/**
 * Selects a view row of the track table again, if the table still has it.
 */
final class SelectRowTask implements Runnable {

	private TrackTable table;

	private int row;

	SelectRowTask(TrackTable table, int row) {
		this.table = table;
		this.row = row;
	}

	@Override
	public final void run() {
		if (this.row < this.table.getRowCount()) {
			this.table.getSelectionModel().setSelectionInterval(this.row, this.row);
		}
	}
}
