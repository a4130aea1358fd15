package solvato;

import java.util.Date;

/**
 * One play of a track in a playlist's history.
 */
public final class HistoryEntry {

	public Track2 track;

	public Date date;
}
