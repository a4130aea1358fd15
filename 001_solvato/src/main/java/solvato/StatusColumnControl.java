package solvato;

/**
 * A table's column control that shows whether the status column is visible.
 */
interface StatusColumnControl {

	void setStatusVisible(boolean visible);
}
