/*
 * Builds the key mapping settings page: a sortable table of actions and shortcuts, plus buttons to
 * learn, clear, reset, import and export shortcuts. The widgets are created on the first activate
 * and kept in package-visible fields, which the separate listener classes read back through this
 * panel. Edits change only the table model's own copy of the mapping. saveSettings hands that copy
 * to the action manager and refreshes the shortcuts, while reset drops it by reloading from the
 * manager.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.event.KeyAdapter;
import java.io.File;
import java.util.logging.Logger;

import javax.swing.ComponentInputMap;
import javax.swing.JFileChooser;
import javax.swing.UIManager;
import javax.swing.filechooser.FileNameExtensionFilter;

import net.miginfocom.swing.MigLayout;

/**
 * Allows editing and saving an entire key mapping scheme.
 */

public final class KeyMappingPanel extends BasePanel
{
	/**
	 * Null until the first activate; that null check is what makes the widgets get built only
	 * once.
	 */
	ExtrasContainer contentPanel;
	private MediaChoice keyMappingButton;
	private static String mappingId = "keymapping";
	/**
	 * Read by the key capture, no shortcut and import listeners for its selection and its model.
	 */
	KeyMappingTable keyTable;
	/**
	 * A single adapter instance, so the add and remove calls in LearnItemListener always refer to
	 * the same object.
	 */
	KeyAdapter keyListener;
	private Logger logger;
	/**
	 * Learn mode switch; while it is selected, its item listener keeps keyListener attached to the
	 * panel, the toggle and the table.
	 */
	SourceComponent learnToggle;
	private Translator config;
	private TextButton removeShortcutButton;

	@Override
	public final void onShow()
	{

	}

	/**
	 * Creates a new instance of this class.
	 */

	public KeyMappingPanel()
	{
		Logger.getLogger(this.getClass().getName());

		config = Translator.getInstance();
	}

	/**
	 * Adds the key mapping button to the tool bar.
	 */
	@Override
	protected final ButtonPanel buildMenu()
	{
		// The toggle listener shows contentPanel, so activate must build the content before it
		// clicks this button.
		keyMappingButton = new MediaChoice("keymapping", config.getText("setup/keymap/l_keymapping"));
		keyMappingButton.addActionListener(new KeyMappingToggleListener(
				this));

		ButtonPanel buttonPanel = super.buildMenu();
		buttonPanel.add(keyMappingButton);

		return buttonPanel;
	}

	/**
	 * Builds the content panel on first use and selects the key mapping button.
	 */

	@Override
	protected final void activate()
	{
		super.activate();

		// The table and its model are kept across activations, so unsaved edits remain while the
		// user switches between pages.
		if (contentPanel == null)
		{
			contentPanel = new ExtrasContainer(this, this);
			keyTable = new KeyMappingTable();
			keyListener = new KeyCaptureAdapter(this);
			learnToggle = new SourceComponent();
			config.translateButtonWithFallback(learnToggle, "setup/keymap/jbutton[@id='learn']");
			learnToggle.addItemListener(new LearnItemListener(
					this));
			learnToggle.setFont(UIManager.getFont("Button.font"));
            
			removeShortcutButton = new TextButton("No Shortcut");
			config.translateButtonWithFallback(removeShortcutButton, "setup/keymap/jbutton[@id='no_shortcut']");
			removeShortcutButton.addActionListener(new NoShortcutListener(
					this));

			TextButton reset = new TextButton();
			config.translateButtonWithFallback(reset, "setup/keymap/jbutton[@id='reset']");
			reset.addActionListener(new ResetMappingListener(
					this));

			TextButton importButton = new TextButton();
			config.translateButtonWithFallback(importButton, "setup/keymap/jbutton[@id='import']");
			importButton.addActionListener(new ImportMappingListener(
					this));

			TextButton exportButton = new TextButton();
			config.translateButtonWithFallback(exportButton, "setup/keymap/jbutton[@id='export']");
			exportButton.addActionListener(new ExportMappingListener(
					this));

			// Three columns, with push sending the last one to the right edge, and three rows,
			// where only the first row (the table) grows.
			contentPanel.setLayout(new MigLayout("insets 0 0 0 0", "[fill][fill]push[fill]",
					"[fill,grow][][]"));
			// The table spans all three columns of the top row; learn sits under it across two
			// columns, and import and export stack in the right column.
			contentPanel.add(new ScrollWrapper(keyTable), "cell 0 0, span 3 0,grow");
			contentPanel.add(learnToggle, "cell 0 1, span 2 0");
			contentPanel.add(reset, "cell 0 2");
			contentPanel.add(removeShortcutButton, "cell 1 2");
			contentPanel.add(importButton, "cell 2 1");
			contentPanel.add(exportButton, "cell 2 2");


			// The feature check runs only while the widgets are built, not on later activations.
			if (!Features.isAvailable(4))
			{
				contentPanel.setEnabled(false);
			}
			else
			{
				contentPanel.setEnabled(true);
			}
            
		}

		// Runs on every activation; KeyMappingToggleListener then shows contentPanel.
		keyMappingButton.doClick();
	}

	/**
	 * Builds the key mapping content panel if it does not exist yet.
	 *
	 */

	private void buildContent()
	{
		// Performs the same steps as the first-activation branch of activate. The null check makes
		// a second call do nothing.
		if (contentPanel != null)
		{
			return;
		}

		contentPanel = new ExtrasContainer(this, this);
		keyTable = new KeyMappingTable();
		keyListener = new KeyCaptureAdapter(this);
		learnToggle = new SourceComponent();
		config.translateButtonWithFallback(learnToggle, "setup/keymap/jbutton[@id='learn']");
		learnToggle.addItemListener(new LearnItemListener(
				this));
		learnToggle.setFont(UIManager.getFont("Button.font"));
            
		removeShortcutButton = new TextButton("No Shortcut");
		config.translateButtonWithFallback(removeShortcutButton, "setup/keymap/jbutton[@id='no_shortcut']");
		removeShortcutButton.addActionListener(new NoShortcutListener(
				this));

		TextButton reset = new TextButton();
		config.translateButtonWithFallback(reset, "setup/keymap/jbutton[@id='reset']");
		reset.addActionListener(new ResetMappingListener(
				this));

		TextButton importButton = new TextButton();
		config.translateButtonWithFallback(importButton, "setup/keymap/jbutton[@id='import']");
		importButton.addActionListener(new ImportMappingListener(
				this));

		TextButton exportButton = new TextButton();
		config.translateButtonWithFallback(exportButton, "setup/keymap/jbutton[@id='export']");
		exportButton.addActionListener(new ExportMappingListener(
				this));

		contentPanel.setLayout(new MigLayout("insets 0 0 0 0", "[fill][fill]push[fill]",
				"[fill,grow][][]"));
		contentPanel.add(new ScrollWrapper(keyTable), "cell 0 0, span 3 0,grow");
		contentPanel.add(learnToggle, "cell 0 1, span 2 0");
		contentPanel.add(reset, "cell 0 2");
		contentPanel.add(removeShortcutButton, "cell 1 2");
		contentPanel.add(importButton, "cell 2 1");
		contentPanel.add(exportButton, "cell 2 2");


		if (!Features.isAvailable(4))
		{
			contentPanel.setEnabled(false);
		}
		else
		{
			contentPanel.setEnabled(true);
		}
	}

	/**
	 * Removes the shortcut of the selected table row.
	 */  
	private void clearSelectedShortcut()
	{
		// Model indices select the entry to change. The view row is kept so the selection can be
		// restored, since setValueAt rebuilds the rows and fires a full data change, after which
		// JTable drops its selection.
		final int editingRow = keyTable.getSelectedModelRow();
		final int editingColumn = keyTable.getSelectedModelColumn();
		final int selectedRow = keyTable.getSelectedRow();

		// A null value makes the model store null for that action, which removes the shortcut.
		// When the row has no shortcut, the model changes nothing.
		keyTable.getTableModel().setValueAt(null, editingRow, editingColumn);
		keyTable.setRowSelectionInterval(selectedRow, selectedRow);
	}

	/**
	 * Opens a dialog box for choosing a key mapping file to import. The mapping is then loaded and
	 * applied.
	 */

	private void importKeyMapping()
	{
		DialogContext dialogContext = DialogContext.getInstance();

		File[] filesToImport = null;
		File fileToImport = null;

		FileChooserDialog fcDialog = new FileChooserDialog(FrameProvider.getFrame(),
				dialogContext.directory, false, false);
		fcDialog.setDialogTitle(config.getText("setup/keymap/fc_import/jlabel[@id='fc_title']/text"));
		fcDialog.setFileFilters(new FileNameExtensionFilter[] { FileType.UKM.filter });
		fcDialog.setSelectionMode(JFileChooser.FILES_ONLY);
		fcDialog.setApproveButtonText(config.getText("setup/keymap/fc_import/jbutton[@id='import']/text"));
		fcDialog.setApproveButtonToolTipText(config.getText("setup/keymap/fc_import/jbutton[@id='import']/tt"));

		// fileToImport is taken from the chooser only when a selection array exists; a missing
		// file on disk is skipped below.
		filesToImport = fcDialog.getSelectedFiles();

		if (filesToImport != null)
		{
			 fileToImport = fcDialog.getSelectedFile();
		}

		if (fileToImport != null && fileToImport.exists())
		{
			// The table model reloads after loading because it works on a clone of the manager's
			// mapping.
			ActionManager.getInstance().loadMapping(fileToImport);

			KeyMappingTableModel tableModel = keyTable.getTableModel();
			tableModel.reload();
			keyTable.refreshTable();

			SystemPreferences.getInstance().setLastUserKeyMapping(fileToImport);
		}
	}

	/**
	 * Opens a dialog box for choosing a key mapping file destination. The mapping DAO is then
	 * written to the file selected by the user.
	 */

	private void exportKeyMapping()
	{
		MappingFileSelector fileSelector = MappingFileSelector.getInstance();

		// A null result leaves both the files and the stored preference untouched.
		File fileToExport = fileSelector.selectFile();

		if (fileToExport != null)
		{
			// Writes the table model's working copy, which can include edits not yet applied to
			// the action manager.
			ActionManager.getInstance().saveMapping(this.getTableModel().getMapping(),
					fileToExport);
			SystemPreferences.getInstance().setLastUserKeyMapping(fileToExport);
		}
	}

	/**
	 * Resets the key mapping to the properties file values.
	 */

	private void resetKeyMapping()
	{

		ActionManager manager = ActionManager.getInstance();

		// The manager is passed a null input map. The model then reloads from the manager's
		// keyMapping, which drops edits made since the last applyMapping.
		manager.applyInputMap((ComponentInputMap) null);

		KeyMappingTableModel tableModel = getTableModel();
		tableModel.reload();
	}

	/**
	 * Applies the edited key mapping and refreshes the shortcuts.
	 */
	@Override
	public final boolean saveSettings()
	{
		// Leaving learn mode first detaches the key capture adapter, so later key releases are not
		// recorded as shortcuts.
		if (learnToggle != null)
		{
			learnToggle.setSelected(false);
		}

		// keyTable is null when the page was never activated; there are no edits to apply then.
		if (keyTable != null)
		{
			KeyMappingTableModel model = keyTable.getTableModel();			
			// Copies the model's mapping into the action manager and installs the input map built
			// from it.
			model.applyMapping();
		}

		ImportService importService = ImportService.getInstance();
		ImportState importState = importService.importState;

		importState.session.clear();

		// refreshShortcuts is called with true before the skin state is applied and with false
		// after it. The skin step is skipped when the frame has no skin state.
		SystemPreferences.refreshShortcuts(true);

		SkinState skinState = MainFrame.getInstance().getSkinState();

		if (skinState != null)
		{
			skinState.apply();
		}

		SystemPreferences.refreshShortcuts(false);		

		// The result is false on every path, whether or not a mapping was applied.
		return false;
	}

	/**
	 * Leaves the learn mode.
	 */

	@Override
	public final void resetState()
	{
		// learnToggle stays null until the first activate, so a reset before that does nothing.
		if (learnToggle != null)
		{
			learnToggle.setSelected(false);
		}
	}

	/**
	 * Does nothing.
	 */
	private static void noOp()
	{

	}

	@Override
	public final void loadSelection()
	{

	}

	/**
	 * Provides the table model for the key mapping table.
	 *
	 * @return  a <code>KeyMappingTableModel</code> object.
	 */

	final KeyMappingTableModel getTableModel()
	{
		// Casts the table's model, which setupTable set to a KeyMappingTableModel. keyTable must
		// exist, so this works only after activate.
		return ((KeyMappingTableModel) keyTable.getModel());
	}
}
