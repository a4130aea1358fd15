package solvato;

import com.solvato.main.controls.KeyMappingDAO;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.ComponentInputMap;
import javax.swing.KeyStroke;
import javax.swing.table.AbstractTableModel;

/**
 * Provides a data model for key mapping tables.
 *
 */

public final class KeyMappingTableModel extends AbstractTableModel
{
	/**
	 * getValueAt and getColumnName use the literals 0 and 1 matching these.
	 */
	private static int controllerColumn = 0;
	private static int keystrokeColumn = 1;

	private KeyMappingDAO mapping;
	private String controllerHeader;
	private String keystrokeHeader;

	/**
	 * One KeyMappingEntry per mapping key, rebuilt after every change. It is null until
	 * ActionManager exists; getRowCount then reports 0.
	 */
	private ArrayList entries;


	public KeyMappingTableModel()
	{
		// Rows are loaded before the headers are read.
		reload();
		controllerHeader = Translator.getInstance().getText("setup/keymap/table/c_controller");
		keystrokeHeader  = Translator.getInstance().getText("setup/keymap/table/c_keystroke");
	}

	/**
	 * Loads a key mapping into this table.
	 */

	public final void reload()
	{
		// Without an ActionManager, mapping and entries stay as they were, which is null on first
		// load.
		if (ActionManager.instance != null)
		{
			ActionManager actionManager = ActionManager.getInstance();

			// A clone keeps edits local until applyMapping; reset and import discard them by
			// reloading.
			mapping = (KeyMappingDAO) actionManager.keyMapping.clone();

			rebuildEntries();
		}

		fireTableDataChanged();
	}

	/**
	 * Rebuilds the table rows from the current key mapping.
	 */

	private void rebuildEntries()
	{
		int size = mapping.size();

		Iterator keystrokeIterator = mapping.keySet().iterator();

		String actionName;

		entries = new ArrayList(size);

		while (keystrokeIterator.hasNext())
		{
			actionName = (String) keystrokeIterator.next();
			// A key with a null value still yields a row, with no keystroke.
			entries.add(new KeyMappingEntry(actionName, (KeyStroke) mapping.get(actionName)));
		}
	}

	@Override
	public final void fireTableDataChanged()
	{
		super.fireTableDataChanged();
	}

	/**
	 * Provides the key mapping used by this table.
	 *
	 * @return  a <code>KeyMappingDAO</code> object.
	 */

	public final KeyMappingDAO getMapping()
	{
		return mapping;
	}

	@Override
	public final int getRowCount()
	{
		return entries != null ? entries.size() : 0;
	}

	@Override
	public final int getColumnCount()
	{
		return 2;
	}

	@Override
	public final String getColumnName(int columnIndex)
	{
		switch (columnIndex)
		{
			case 0: return controllerHeader;
			case 1: return keystrokeHeader;
			default: return "";
		}
	}


	@Override
	public final Object getValueAt(int rowIndex, int columnIndex)
	{
		// Row -1 yields an empty string instead of an index error.
		if (rowIndex == -1)
			return "";

		KeyMappingEntry entry = (KeyMappingEntry)entries.get(rowIndex);

		switch (columnIndex)
		{
			case 0:

				// Falls back to the raw action name when no lookup exists.
				ActionLookup lookup = ActionLookup.find(entry.getName());
				if (lookup != null)
				{
					return lookup.getLabel();
				}
				else
					return entry.getName();
			case 1:
				return entry.getKeyStroke();
			default:
				return "";
		}
	}

	/**
	 * Sets the keystroke of a row from a key event, or removes it when the event is
	 * <code>null</code>.
	 */
	@Override
	public final void setValueAt(Object aValue, int row, int column)
	{
		KeyMappingEntry entry = (KeyMappingEntry)entries.get(row);
		KeyEvent keyEvent = (KeyEvent) aValue;

		KeyStroke existingKeyStroke = (KeyStroke) getValueAt(row, 1);
		KeyStroke newKeyStroke;

		// Remove keystroke

		if (keyEvent == null)
		{
			// Remove key definition only if it exists

			if (existingKeyStroke != null)
			{
				// The key stays in the mapping with a null value, so the row remains with an empty
				// keystroke.
				mapping.put(entry.getName(), null);
				rebuildEntries();
				fireTableDataChanged();
			}
			return;
		}

		// Update keystroke

		int keyChar = keyEvent.getKeyCode();
		int keyMod = keyEvent.getModifiers();
		boolean onKeyRelease;

		// Keep the release flag of the existing keystroke

		if (existingKeyStroke != null)
		{
			// The release flag of an existing keystroke is kept; new assignments default to
			// pressed.
			onKeyRelease = existingKeyStroke.isOnKeyRelease();
		}
		else
		{
			onKeyRelease = false;
		}

		// Releasing S with Ctrl held gives key code VK_S with the Ctrl modifier.
		newKeyStroke = KeyStroke.getKeyStroke(keyChar, keyMod, onKeyRelease);

		mapping.put(entry.getName(), newKeyStroke);

		// A full data change clears the table selection; callers reselect afterwards.
		rebuildEntries();
		fireTableDataChanged();
	}

	/**
	 * Hands the edited key mapping to the action manager and applies its input map.
	 */
	public final void applyMapping()
	{
		ActionManager actionManager = ActionManager.getInstance();

		// A copy is handed over, so later edits in this model stay local until the next
		// applyMapping.
		actionManager.keyMapping = (KeyMappingDAO) mapping.clone();
		ComponentInputMap inputMap = actionManager.buildInputMap(mapping);
		actionManager.applyInputMap(inputMap);
	}

	/**
	 * Returns the name of the given key type.
	 *
	 * @param keyType the key type as a <code>KeyEvent.XXX</code> constant.
	 * @return a <code>String</code> describing the key type.
	 */

	private static String keyTypeName(int keyType)
	{
		switch (keyType)
		{
		case KeyEvent.KEY_TYPED:		 return "typed";
		case KeyEvent.KEY_PRESSED:		 return "pressed";
		case KeyEvent.KEY_RELEASED:	 return "released";
		default:                         return "";
		}
	}

	private KeyStroke getKeyStrokeFor(String name)
	{
		if (mapping != null)
			return (KeyStroke) mapping.get(name);
		else
			return null;
	}

}
