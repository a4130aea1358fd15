package solvato;

/**
 * The saved layout of a table's columns. TrackTableModel keeps a field of it and stores none yet.
 */
final class ColumnState {
}
