package solvato;

import java.util.Observer;

import javax.swing.table.AbstractTableModel;

/**
 * Model of a table over the library: it is told of library changes as an Observer and when its
 * view closes.
 */
public abstract class BaseTableModel extends AbstractTableModel implements Observer {

	/**
	 * Called when the view showing the model goes away.
	 */
	public abstract void onViewClosed();
}
