package solvato;

import java.io.File;
import java.util.ArrayList;

/**
 * What the ImportService has done in this session.
 */
public final class ImportState {

	/** The files imported since the program started or the list was cleared. */
	public final ArrayList<File> session = new ArrayList<File>();
}
