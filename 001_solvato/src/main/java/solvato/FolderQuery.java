package solvato;

import java.io.File;

/**
 * The tracks of one folder; its id is the folder's absolute path.
 */
public final class FolderQuery extends ArchiveNodeInfo {

	public FolderQuery(File folder) {
		super(folder.getAbsolutePath());
	}
}
