package solvato;

import java.io.File;
import java.util.Vector;

import javax.swing.JComboBox;

/**
 * Editable pick list of a table cell: the entries of a list file, or any text typed in.
 */
final class ListEntryField extends JComboBox {

	/**
	 * @param listFile the file the renderer's entries come from
	 */
	ListEntryField(File listFile, ListEntryRenderer renderer) {
		super(new Vector<String>(renderer.entries));
		setEditable(true);
		setRenderer(renderer);
	}
}
