/*
 * A Swing table of tracks that ties a track model to a controller, user preferences, the player
 * event bus, drag and drop and keyboard actions. The constructor builds the model from the
 * controller's track source and names each column after its model index. It then sets up
 * renderers, editors, widths, sorting and filters, the header, drag and drop and hidden columns,
 * and finally registers listeners and key bindings. Selection methods map view rows to model rows,
 * so sorting and filtering never pair a row with the wrong track. Player events and preference
 * changes repaint the table, select a track or re-read settings. Loading a playlist clears the
 * model, cancels any loader still running and starts a new background loader.
 */
package solvato;

import com.solvato.id3.Id3DanceStyles;
import com.solvato.id3.Id3Genres;
import com.solvato.id3.MeterEnum;
import com.solvato.preferences.SystemPreferences;

import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.dnd.Autoscroll;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragSource;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.PreferenceChangeEvent;
import java.util.prefs.PreferenceChangeListener;

import javax.swing.DefaultCellEditor;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import org.jdesktop.jdic.fileutil.FileUtil;
import org.jdesktop.swingworker.SwingWorker;
import org.jdesktop.swingx.decorator.Filter;
import org.jdesktop.swingx.decorator.FilterPipeline;
import org.jdesktop.swingx.decorator.ShuttleSorter;
import org.jdesktop.swingx.table.TableColumnExt;

/**
 * Autoscroll supports scrolling during a drag, and the player, preference and playlist callbacks
 * below fill the other interfaces, so each of them has a matching override in this class.
 */
public final class TrackTable extends AbstractTrackTable implements Autoscroll,
        PreferenceChangeListener, PlayerStateListener, PlayListItemManager {

    /**
     * Key used in both the action map and the focus input map to tie the context-menu key to its
     * action.
     */
    private static String CONTEXT_MENU_ACTION = "showContextMenu";
    /**
     * Input-map key for removing tracks; it is bound to a keystroke only when running on a Mac.
     */
    private static String REMOVE_TRACK_ACTION = "removeTrack";

    private FileUtil fileUtil;
    TrackTableController controller;
    Translator xmlConfig;
    Logger log;
    private JTableHeader header;

    private boolean unusedFlag;

    /**
     * While true, changeSelectionIfUnselected leaves the current selection untouched even for an
     * unselected row.
     */
    boolean suppressSelection = false;

    private PreviewCellRenderer firstColumnRenderer;

    private TrackTableModel tableModel;

    /**
     * The field initializer runs only after the super constructor returns, so a non-null value
     * here shows that updateUI is being called from a fully built table.
     */
    private AudioEngine2 themeSettings = AudioEngine2.getInstance();

    /**
     * A band 20 pixels wide inside each visible edge; a drag cursor inside this band makes
     * autoscroll move the view.
     */
    private Insets autoscrollInsets = new Insets(20, 20, 20, 20);

    /**
     * Model column 7 with the star rating renderer and editor, or null when the table has no such
     * column.
     */
    TableColumnExt extraColumn;
    private TableColumnExt meterColumn;
    /**
     * The most recently started playlist loader; loadPlaylistAsync cancels it if it is still
     * running before it starts another.
     */
    private SwingWorker loadWorker;

    /**
     * The order matters: columns must have identifiers before configureColumns hides some of them,
     * and updateUI runs last so that colors and font are applied once themeSettings is set.
     */
    public TrackTable(TrackTableController ctrl) {
        super(new TrackTableModel(ctrl.getTrackSource()));
        tableModel = (TrackTableModel) getModel();
        // Gives the model a reference back to this table.
        tableModel.setRowSorter(this);

        controller = ctrl;
        xmlConfig = Translator.getInstance();

        log = Logger.getLogger(this.getClass().getName());

        setName("fatable");

        initColumnIdentifiers();

        configureColumns();

        setFocusable(true);
        setFocusCycleRoot(true);

        addListeners();

        setupKeyBindings();

        updateUI();
    }


    /**
     * getColumns(true) includes hidden columns, so every column gets a fixed identifier, for
     * example model column 5 becomes "col5", and the identifier stays the same when the user moves
     * the column.
     */
    private void initColumnIdentifiers() {
        List <TableColumn> cols = getColumns(true);
        for (TableColumn col : cols){
            col.setIdentifier("col" + col.getModelIndex());
        }
    }

    private void configureColumns() {
        // When one column is resized, only the column next to it gives or takes the width.
        setAutoResizeMode(JTable.AUTO_RESIZE_NEXT_COLUMN);

        setColumnSelectionAllowed(false);

        setupRenderers();

        EditorTextField field = new EditorTextField();
        field.setFont(this.getFont());

        // Every cell without a more specific editor is edited in a text field that uses the table
        // font.
        this.setDefaultEditor(Object.class, new TrackCellEditor(field));

        this.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

        setColumnWidths();

        setupSorting();

        header = this.getTableHeader();
        header.addMouseListener(new HeaderMouseListener(this));

        HeaderRenderer ttr = new HeaderRenderer(this);
        header.setDefaultRenderer(ttr);

        // The table body is not redrawn continuously while a header column is being dragged or
        // resized.
        header.setUpdateTableInRealTime(false);

        // Typing on a selected cell does not start an edit; editing begins only through mouse
        // clicks or actions.
        setAutoStartEditOnKeyStroke(false);

        setupDragAndDrop();

        // Columns listed in the preferences are hidden only after renderers, widths and sorting
        // are set, so a column the user shows again keeps that setup.
        ColumnSettings.getInstance().hideColumns(this, SystemPreferences.getInstance().fa_getDefaultTableHiddenColumns());
    }

    /**
     * A single TrackCellRenderer serves Object, Integer, Long and Double cells; getObjectRenderer
     * and setRendererMode later reach this same instance. Special columns are looked up by model
     * index, and each one is skipped when getColumnIfPresent returns null.
     */
    private void setupRenderers() {
        TrackCellRenderer renderer = new TrackCellRenderer(this);
        this.setDefaultRenderer(Object.class, renderer);

        this.setDefaultRenderer(Integer.class, renderer);
        this.setDefaultRenderer(Long.class, renderer);
        this.setDefaultRenderer(Double.class, renderer);

        TableColumnExt column;

        if ((column = getColumnIfPresent(15)) != null) {
            column.setCellRenderer(new RatingCellRenderer());
        }

        extraColumn = getColumnIfPresent(7);
        if (extraColumn != null) {
            extraColumn.setCellRenderer(new StarRatingCellRenderer());
            extraColumn.setCellEditor(new StarRatingCellEditor());
        }

        meterColumn = getColumnIfPresent(17);
        if (meterColumn != null) {
            // The meter column is edited through a combo box that offers every MeterEnum value.
            PresetComboBox combox = new PresetComboBox(MeterEnum.values());
            meterColumn.setCellEditor(new DefaultCellEditor(combox));
        }

        if ((column = getColumnIfPresent(9)) != null) {

            // The genre editor and its list renderer read their entries from the genre list file
            // named in the preferences, and it keeps the editor's default click count.
            File f = SystemPreferences.getInstance().g_getGenresListFile();
            Id3Genres dummy = Id3Genres.getInstance(f);
            ListEntryRenderer renderer1 = new ListEntryRenderer(dummy);
            ListEntryField provider = new ListEntryField(f, renderer1);
            column.setCellEditor(new TrackCellEditor(provider));

        }

        if ((column = getColumnIfPresent(18)) != null) {

            File f = SystemPreferences.getInstance().g_getDanceStyleListFile();
            Id3DanceStyles dummy = Id3DanceStyles.getInstance(f);
            ListEntryRenderer renderer1 = new ListEntryRenderer(dummy);
            ListEntryField provider = new ListEntryField(f, renderer1);
            TrackCellEditor dffe = new TrackCellEditor(provider);
            // The dance style editor opens only on a double click, unlike the genre editor.
            dffe.setClickCountToStart(2);

            column.setCellEditor(dffe);
        }

        // The renderer is always created, but it is attached only when column 0 exists.
        firstColumnRenderer = new PreviewCellRenderer(this);
        if ((column = getColumnIfPresent(0)) != null) {

            column.setCellRenderer(firstColumnRenderer);
        }

        if ((column = getColumnIfPresent(16)) != null) {
            column.setCellRenderer(new CommentCellRenderer());
        }

        if ((column = getColumnIfPresent(26)) != null) {

            column.setCellRenderer(new SilenceCellRenderer());
        }
    }


    /**
     * Sets preferred, minimum and maximum widths and prototype values for fixed columns. For
     * columns 0, 1 and 6 the TableUtils calls come after the direct setters, so any width they set
     * replaces the earlier one.
     */
    private void setColumnWidths(){
        Translator.getInstance();

        TableColumnExt column0, column1, column2, column5, column19, column6,
                column23, column11, column8, column9, column7, column13,
                column14, column16;

        column0 = this.getColumnExt(0);
        column1 = this.getColumnExt(1);
        column2 = this.getColumnExt(2);
        column5 = this.getColumnExt(5);
        column19 = this.getColumnExt(19);
        column6 = this.getColumnExt(6);
        this.getColumnExt(9);
        this.getColumnExt(10);
        column23 = this.getColumnExt(23);
        column11 = this.getColumnExt(11);
        column8 = this.getColumnExt(8);
        column9 = this.getColumnExt(9);
        column7 = this.getColumnExt(7);
        column13 = this.getColumnExt(13);
        column14 = this.getColumnExt(14);
        column16 = this.getColumnExt(16);

        column5.setPreferredWidth(45);
        // A prototype value such as "139.9" lets the column be sized to fit text of that length.
        column5.setPrototypeValue("139.9");
        column5.setMaxWidth(1000);
        column5.setMinWidth(45);

        column19.setPreferredWidth(45);
        column19.setPrototypeValue("139.9");
        column19.setMaxWidth(1000);
        column19.setMinWidth(45);

        column6.setMinWidth(50);
        column6.setPreferredWidth(50);
        column6.setPrototypeValue("99:99");

        column0.setPreferredWidth(50);
        column0.setPrototypeValue(">>");
        column0.setMaxWidth(50);
        column0.setMinWidth(50);

        column1.setPreferredWidth(20);
        column1.setMinWidth(30);

        TableUtils.setColumnWidths(column1, 30, 1000, 30);
        TableUtils.setColumnWidths(column0, 30, 30, 30);
        TableUtils.setColumnWidths(column6, 55, 1000, 55);
        TableUtils.setColumnWidths(column9, 50, 1000, 50);
        TableUtils.setColumnWidths(column11, 45, 1000, 45);
        TableUtils.setColumnWidths(column23, 60, 1000, 60);
        TableUtils.setColumnWidths(column8, 30, 1000, 30);
        TableUtils.setColumnWidths(column7, 70, 80, 70);
        TableUtils.setColumnWidths(column13, 30, 1000, 50);
        TableUtils.setColumnWidths(column14, 70, 1000, 70);
        TableUtils.setColumnWidths(column2, 70, 1000, 70);

        // Column 16 is the only one here given a width behind a null check.
        if (column16 != null) {
            TableUtils.setColumnWidths(column16, 22, 22, 22);
        }

        // Packing runs last, after all width limits and prototypes are in place.
        packAll();
    }

    /**
     * Swing's own row sorter is turned off in favour of SwingX sorting. String columns compare
     * without regard to case, and column 13 uses natural order, so "2" sorts before "10". The
     * pipeline is then built with no extra filters.
     */
    private void setupSorting() {
        this.setAutoCreateRowSorter(false);
        this.setSortable(true);

        // disable sorting for the first column
        TableColumnExt col;
        // Column 0 becomes unsortable only when feature 10 is available.
        if (Features.isAvailable(10)) {
            if ((col = getColumnIfPresent(0)) != null) {
                col.setSortable(false);
            }
        }
        List <TableColumn> cols = getColumns(true);
        for (TableColumn c : cols){
            if (this.getModel().getColumnClass(c.getModelIndex()).equals(String.class)){
                ((TableColumnExt)c).setComparator(String.CASE_INSENSITIVE_ORDER);            }
            }

        if ((col = getColumnIfPresent(13)) != null) {
            col.setComparator(new NaturalOrderComparator());
        }

        applyFilters();
    }

    /**
     * Replaces the whole filter pipeline on every call, so filters passed on an earlier call are
     * dropped. When multi-column sort is enabled, ascending case-insensitive sorters on model
     * columns 3, 4 and 10 come first, followed by the caller's filters in the order given. With
     * the preference off and no arguments, the pipeline is empty.
     */
    public final void applyFilters(Filter... filters) {
        List<Filter> allFilters = new ArrayList<Filter>();
        // multi-column sort
        if (SystemPreferences.getInstance().gui_isUseMultiColumnSort()){
            IgnoreCaseComparator ignoreCaseComparator = new IgnoreCaseComparator(this);
            allFilters.add(new ShuttleSorter(3, true, ignoreCaseComparator));
            allFilters.add(new ShuttleSorter(4, true, ignoreCaseComparator));
            allFilters.add(new ShuttleSorter(10, true, ignoreCaseComparator));
        }
        // The array is null only when a caller passes null explicitly, not when the varargs list
        // is left empty.
        if (filters != null){
            for (Filter f : filters){
                allFilters.add(f);
            }
        }
        this.setFilters(new FilterPipeline(allFilters.toArray(new Filter[allFilters.size()])));
    }

    /**
     * The table is both a drop target, handled by TrackDropTarget with the controller, and a drag
     * source that allows copy or move gestures.
     */
    private void setupDragAndDrop() {
        setDragEnabled(true);

        setDropTarget(new TrackDropTarget(this, controller));

        DragSource ds = DragSource.getDefaultDragSource();

        // add our own DragGestureRecognizer associated with this table and the drag source
        ds.createDefaultDragGestureRecognizer(this,
                DnDConstants.ACTION_COPY_OR_MOVE, new TrackDragGestureListener(this));
    }

    /**
     * Each selected view row is mapped to its model row before the track is fetched; with no
     * selection the result is an empty list.
     */
    public final ArrayList getSelectedTracks() {
        int[] rows = getSelectedRows();
        ArrayList tracks = new ArrayList(rows.length);

        for (int i : rows) {
            tracks.add(getTableModel().getTrack(this.convertRowIndexToModel(i)));
        }

        return tracks;
    }


    /**
     * The event bus registration uses priority 0. If it fails, the exception is logged as a
     * warning and the table still works, but it then receives no player events.
     */
    private void addListeners() {
        SystemPreferences.getInstance().addPreferencesChangeListener(this);
        this.addKeyListener(new TrackTableKeyListener(this));
        this.setComponentPopupMenu(TrackPopupMenus.createMenu(controller));

        this.addMouseListener(new TablePreviewMouseAdapter(this));

        try {
            EventBus.getInstance().addListener(this, 0);
        } catch (PrioException ex) {
            log.log(Level.WARNING, "", ex);
        }
    }


    /**
     * The action depends on the preference. The preview case calls the action that
     * setupKeyBindings registered under "previewTrack", passing a null event. Any other setting,
     * such as inline ID3 editing, does nothing here; preferenceChange makes the table editable for
     * that case instead.
     */
    @Override
    public final void onDoubleClick() {
        TrackAction action = SystemPreferences.getInstance()
                .fa_getTableDoubleClickAction();

        if (action == TrackAction.ACTION_ID3_DIALOG) {
            controller.showId3Dialog();
        } else if (action == TrackAction.ACTION_PREVIEWPLAYER) {
            getActionMap().get("previewTrack").actionPerformed(null);
        } else if (action == TrackAction.ACTION_LOAD_TRACK) {
            loadSelectedTrack();
        }
    }

     /**
      * The WHEN_ANCESTOR_OF_FOCUSED_COMPONENT map is used, so the bindings also work while a child
      * component such as a cell editor has focus. The preview keystroke comes from the
      * preferences, and resetPreviewKeyStroke reads it back from this same map.
      */
     private void setupKeyBindings() {
        InputMap inputMap = getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        KeyStroke key = KeyStroke.getKeyStroke(KeyEvent.VK_CONTEXT_MENU, 0);
        ShowContextMenuAction action = new ShowContextMenuAction(
                this, CONTEXT_MENU_ACTION, 1);
        getActionMap().put(CONTEXT_MENU_ACTION, action);
        inputMap.put(key, CONTEXT_MENU_ACTION);

        PreviewTrackAction playAction = new PreviewTrackAction(
                this, "previewTrack", 1);
        getActionMap().put("previewTrack", playAction);
        KeyStroke stroke = SystemPreferences.getInstance().fa_getPreviewPlayerKeyStroke();
        inputMap.put(stroke, "previewTrack");

        if (OperatingSystem.isMac()) {
            // backspace removes the selected tracks
            final KeyStroke keyPress = KeyStroke.getKeyStroke(KeyEvent.VK_BACK_SPACE, 0);
            inputMap.put(keyPress, REMOVE_TRACK_ACTION);

        }

        EnterAction pressedEnter = new EnterAction(this);

        // ENTER keeps the binding installed by the look and feel; only the action behind that
        // binding's key is replaced with EnterAction.
        final KeyStroke keyPressedEnter = KeyStroke.getKeyStroke("ENTER");
        final Object actionKeyEnter = inputMap.get(keyPressedEnter);
        getActionMap().put(actionKeyEnter, pressedEnter);
    }

    /**
     * Only the first selected track is used; an empty selection does nothing. The deck runner
     * chosen for that track decides which deck becomes the controller's current deck.
     */
    final void loadSelectedTrack() {
        if (getSelectedItems().length > 0) {
            Track2 track = getSelectedItems()[0];

            DeckTaskRunner deckTaskRunner = DeckRunners.getInstance().getRunnerFor(AudioTrack.from(track));

            controller.setCurrentDeck(deckTaskRunner.getDeck());
        }
    }

    private InputMap getFocusInputMap() {
        return getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
    }

    /**
     * Returns a model index, not a view row, and -1 when the track is absent, as List.indexOf does
     * with equals.
     */
    @Override
    public final int indexOfTrack(Track2 track) {
        return getTableModel().getTracks().indexOf(track);
    }

    /**
     * Tracks come in the order of getSelectedRows, which is ascending view order, each one mapped
     * to its model row first.
     */
    @Override
    public final Track2[] getSelectedItems() {
        int[] selectedRows = getSelectedRows();

        Track2[] tracks = new Track2[selectedRows.length];

        for (int i = 0; i < selectedRows.length; i++) {
            int tableIndex = this.convertRowIndexToModel(selectedRows[i]);

            tracks[i] = getTableModel().getTrack(
                    tableIndex);
        }

        return tracks;
    }

    /**
     * Uses the first selected view row, mapped to the model.
     */
    @Override
    public final Track2 getSelectedTrack() {
        final int index = convertRowIndexToModel(this.getSelectedRow());

        return getTableModel().getTrack(index);
    }

    /**
     * Swing calls this on look-and-feel changes and from the super constructor, so it reapplies
     * theme colors and font after the default UI is installed.
     */
    @Override
    public final void updateUI() {
        super.updateUI();

        // the theme settings are not yet assigned while the super constructor runs
        if (themeSettings != null) {
            this.setBackground(AudioEngine2.EVEN_ROW_COLOR);
            this.setAlternateBackground(AudioEngine2.ODD_ROW_COLOR);
            this.setSelectionBackground(AudioEngine2.SELECTION_BACKGROUND);
            TableHighlight.color = AudioEngine2.HIGHLIGHT;
            this.setForeground(AudioEngine2.TABLE_FOREGROUND);
            this.setSelectionForeground(AudioEngine2.SELECTION_FOREGROUND);

            this.setGridColor(AudioEngine2.GRID);

            this.setFont(SystemPreferences.getInstance()
                    .gui_getTableFont());
        }
    }

    /**
     * Applies the same colors and font as updateUI, but without reinstalling the UI.
     */
    private void applyColors() {
        this.setBackground(AudioEngine2.EVEN_ROW_COLOR);
        this.setAlternateBackground(AudioEngine2.ODD_ROW_COLOR);
        this.setSelectionBackground(AudioEngine2.SELECTION_BACKGROUND);
        TableHighlight.color = AudioEngine2.HIGHLIGHT;
        this.setForeground(AudioEngine2.TABLE_FOREGROUND);
        this.setSelectionForeground(AudioEngine2.SELECTION_FOREGROUND);

        this.setGridColor(AudioEngine2.GRID);

        this.setFont(SystemPreferences.getInstance().gui_getTableFont());
    }

    public final TrackTableController getController() {
        return controller;
    }

    private JTableHeader getHeaderComponent() {
        return header;
    }

    /**
     * The properties panel is updated only while it is showing, and before the default selection
     * handling runs.
     */
    @Override
    public final void valueChanged(final ListSelectionEvent lse) {
        PropertiesDialogController propertiesDialogController = PropertiesDialogController.getInstance();
        if (propertiesDialogController.view.getPanel().isShowing()){
            propertiesDialogController.view.getPanel().setItems(getSelectedItems());
        }

        super.valueChanged(lse);
    }

    /**
     * Type 0 and type 33 only repaint. Types 11 and 34 select the event's track without scrolling;
     * if the value is a negative Integer such as -1, the event is ignored, while a non-Integer
     * value does not block the selection. Type 31 selects the track and scrolls to it. Other types
     * are ignored.
     */
    @Override
    public final void playerStateChanged(PlayerEvent event) {
        switch (event.type) {
            case 0:
                repaint();
                break;
            case 11:
            case 34:
                if (event.value instanceof Integer) {
                    if ((Integer) event.value < 0) {
                        return;
                    }
                }
                selectTrackInModel(event.item, false);
                break;
            case 31:
                selectTrackInModel(event.item, true);
                break;
            case 33:
                repaint();
                break;
            default:
        }
    }

    /**
     * The superclass handles the change first. A font change is applied at once, and the table is
     * editable only while the double-click action is inline ID3 editing. A change to "gui.use_mcs"
     * sets the filter panel's mode to whether the archive search type equals the filter search
     * type.
     */
    @Override
    public final void preferenceChange(PreferenceChangeEvent evt) {
        super.preferenceChange(evt);

        if (evt.getKey().equals("gui.table.font")) {
            this.setFont(SystemPreferences
                    .getInstance().gui_getTableFont());
            this.repaint();
        }

        if (evt.getKey().equals("fa.table.dblclick_action")) {
            if (SystemPreferences.getInstance()
                    .fa_getTableDoubleClickAction() == TrackAction.ACTION_ID3_INLINE) {
                this.setEditable(true);
            } else {
                this.setEditable(false);
            }
        }
        if (evt.getKey().equals("gui.use_mcs")){
            controller.getFileArchive().getFilterPanel().setFilterMode(SystemPreferences.getInstance().getFileArchiveSearchType() == TrackFilter.SEARCH_TYPE_FILTER.getId());
        }
    }

    @Override
    public final void selectTrack(Track2 track) {
        selectTrackInModel(track, true);
    }

    /**
     * The model performs the selection, using the row sorter it was given in the constructor.
     */
    private void selectTrackInModel(Track2 track, boolean ensureIndexIsVisible) {
        ((TrackTableModel) getModel())
                .selectTrack(track, ensureIndexIsVisible);
    }

    /**
     * The index is treated as a model index; a negative index returns null.
     */
    @Override
    public final Track2 getTrackAt(int index) {
        if (index >= 0) {
            return ((TrackTableModel)getModel()).getTrack(index);
        } else {
            return null;
        }
    }

    /**
     * The flag is ignored; the controller synchronizes the playlist in either case.
     */
    @Override
    public final void onPlaybackAction(final boolean playbackType) {
        controller.synchronizePlaylist();
    }

    @Override
    public final void onSelectionAction(final boolean playbackAction) {

        playSelected();
    }

    /**
     * The delete task is not run here; it goes to a confirmation dialog together with a caption
     * and message looked up from the translator.
     */
    @Override
    public final void deleteFilesFromDisk() {
        String questionCaption, questionText;

        DeleteFilesTask runnable = new DeleteFilesTask(this);

        questionCaption = xmlConfig
                .getText("general/dialogs/jdialog[@id='task_deleting_file_from_harddisk']/title");
        questionText = xmlConfig
                .getText("general/dialogs/jdialog[@id='task_deleting_file_from_harddisk']/message");

        TaskConfirmDialog dialog;
        dialog = new TaskConfirmDialog(runnable, questionCaption, questionText);

        dialog.show(new Runnable[0]);
    }

    @Override
    public final void removeSelectedTracks() {
        controller.removeSelectedTracks(false);
    }

    @Override
    public final void onRefresh() {
       controller.refresh();
    }

    /**
     * Besides the dialog's own texts, this sets the labels of the ITunesColumn constants, which
     * are static and shared. The dialog is parented to the first open frame. A return value of 0
     * adds the chosen files to the current playlist, passing position 0, where loadFileInto passes
     * -1.
     */
    @Override
    public final void importFromItunes(){
        ITunesChooserDialog dialog = new ITunesChooserDialog();
        Translator config = Translator.getInstance();

        dialog.setTitle(config.getText("general/dialogs/jdialog[@id='itunes_chooser']/title"));
        dialog.setAddButtonText(config.getText("general/dialogs/jdialog[@id='itunes_chooser']/jbutton[@id='add']/text"));
        dialog.setCancelButtonText(config.getText("general/dialogs/jdialog[@id='itunes_chooser']/jbutton[@id='cancel']/text"));
        dialog.setStatusText(config.getText("general/dialogs/jdialog[@id='itunes_chooser']/message[@id='statusTextNoOfItems']"));
        dialog.setLibraryText(config.getText("general/dialogs/jdialog[@id='itunes_chooser']/message[@id='iTunesLibrary']"));
        dialog.setSearchText(config.getText("general/dialogs/jdialog[@id='itunes_chooser']/message[@id='search']"));
        dialog.setNoLibraryFoundText(config.getText("general/dialogs/jdialog[@id='itunes_chooser']/message[@id='no_itunes_found']"));
        dialog.setUnknownFormatText(config.getText("general/dialogs/jdialog[@id='itunes_chooser']/message[@id='unknown_library_format']"));
        ITunesColumn.TITLE.label = config.getText("soundplayer/playlist/jlabel[@id='col_title']");
        ITunesColumn.ARTIST.label = config.getText("soundplayer/playlist/jlabel[@id='col_artist']");
        ITunesColumn.LENGTH.label = config.getText("soundplayer/playlist/jlabel[@id='col_length']");
        ITunesColumn.GENRE.label = config.getText("soundplayer/playlist/jlabel[@id='col_genre']");
        dialog.setLibraryLocation(SystemPreferences.getInstance().fa_getITunesLocation());

        int returnValue = dialog.showDialog(JFrame.getFrames()[0]);

        if (returnValue == 0) {
            ArrayList selectedFiles = dialog.getSelectedFiles();

            File[] files = null;

            // If the dialog returns no file list, files stays null and nothing is added.
            if (selectedFiles != null){
                files = (File[]) selectedFiles.toArray(new File[selectedFiles.size()]);
            }

            if (files != null) {
                controller.addFiles(controller.getPlaylistManager().getCurrentPlaylist(), files, 0);
            }
        }
    }


    @Override
    public final void showInfoDialog() {
        InfoWindow dialog;

        dialog = InfoWindow.create(null);
        dialog.setVisible(true);
    }

    @Override
    public final void onEmptyAction() {
    }

    @Override
    public final void onClear() {
        controller.clearTracks();
    }

    /**
     * Every track in the model is included whether or not a filter hides it, each converted with
     * AudioTrack.from. If the model has no list, the result is an empty list.
     */
    @Override
    public final ArrayList getAllTracks() {
        ArrayList tracks = new ArrayList();

        ArrayList items;
        if ((items = getTableModel().getTracks()) != null) {
            for (Track2 t : (ArrayList<Track2>) items) {
                tracks.add(AudioTrack.from(t));
            }
        }

        return tracks;
    }

    private void addFile(File newFile, Playlist targetPlaylist) {
        loadFileInto(newFile, targetPlaylist, true);
    }

    /**
     * Only regular files that PlaylistFileReader recognises are read; a null file, a directory or
     * any other file is ignored without notice. If reading fails, the error is logged and nothing
     * is added. Entries become File objects in their listed order and are added to the target
     * playlist at position -1.
     */
    public final void loadFileInto(File newFile, Playlist targetPlaylist, boolean makeBacklogEntry) {

        if (newFile == null) {
            return;
        }

        if (!newFile.isDirectory()) {

            if (!PlaylistFileReader.isPlaylistFile(newFile)) {
                return;
            }

            PlaylistFileReader provider = new PlaylistFileReader();

            ArrayList<String> audiofiles = null;
            try {
                // keeps the IOException handler valid
                if (false) {
                    throw (IOException) null;
                }
                audiofiles = provider.readEntries(newFile);
            } catch (IOException ex) {
                log.log(Level.WARNING, "", ex);
            }

            if (audiofiles != null && audiofiles.size() > 0) {
                File[] files = new File[audiofiles.size()];

                int i = 0;
                for (String file : audiofiles) {
                    files[i] = new File(file);
                    i++;
                }

                controller.addFiles(targetPlaylist, files, -1, makeBacklogEntry);
            }
        }
    }

    private void addFileToCurrentPlaylist(File newFile) {
        Playlist targetPlaylist = controller.getPlaylistManager().getCurrentPlaylist();
        loadFileInto(newFile, targetPlaylist, true);
    }

    /**
     * A row beyond the row count is ignored. A click on a row that is already selected does not
     * call changeSelection, so a multi-row selection survives, for example when a drag starts on
     * it.
     */
    private void changeSelectionIfUnselected(int rowIndex, int columnIndex, boolean toggle,
                                 boolean extend) {
        if (rowIndex >= getRowCount()) {
            return;
        }

        if (!isRowSelected(rowIndex) && !suppressSelection) {
            super.changeSelection(rowIndex, columnIndex, toggle, extend);
        }
    }

    public final ArrayList getTrackList() {
        return getTableModel().getTracks();
    }

    public final Track2 getFirstSelected() {
        Track2 selected = null;

        ArrayList selection;

        if ((selection = getSelectedTracks()) != null && selection.size() > 0){
            selected = (Track2) selection.get(0);
        }

        return selected;
    }

    /**
     * Returns the tracks in the order shown by the table.
     */
    public final ArrayList getTracksInView(){
        // The loop is bounded by the view's row count, so rows hidden by a filter are left out.
        ArrayList lst = new ArrayList(getTrackList().size());
        for (int i=0;i< getRowCount();i++){
            lst.add(getTableModel().getTrack(convertRowIndexToModel(i)));
        }
        return lst;
    }

    /**
     * Works like getSelectedTracks, but wraps each track with AudioTrack.from.
     */
    private ArrayList getSelectedFiles() {
        int[] rows = this.getSelectedRows();
        ArrayList files = new ArrayList(rows.length);

        for (int i : rows) {
            files.add(AudioTrack.from(((TrackTableModel) getModel())
                    .getTrack(
                            convertRowIndexToModel(i))));
        }

        return files;
    }

    public final TrackTableModel getTableModel() {
        return (TrackTableModel) getModel();
    }

    /**
     * Column 1 selects the first deck and column 2 the second; for any other column nothing
     * happens. Each selected track is loaded into the chosen deck and added to its player's queue,
     * in selection order.
     */
    private void applyPlaylistAction(int columnIndex) {

        DeckTaskRunner deckTaskRunner = null;

        switch (columnIndex) {
            case 1:
                deckTaskRunner = PlayerController.getInstance()
                        .getDecks().getFirstDeck();
                break;
            case 2:
                deckTaskRunner = PlayerController.getInstance()
                        .getDecks().getSecondDeck();
                break;
            default:
                break;
        }

        for (Track2 t : getSelectedItems()) {
            if (deckTaskRunner != null) {
                deckTaskRunner.loadItem(t, new Runnable[0]);
                deckTaskRunner.getPlayer().getQueue().enqueue(t);
            }
        }

    }

    /**
     * If createTask returns null, nothing starts and null is returned. Otherwise the task is
     * returned; a PlayerStartWorker runs with it only when the preference to start the player on
     * double click is set.
     */
    private SwingWorker startTask(DeckTaskRunner taskRunner,
                                  AudioTrack clone, boolean isPreview, Runnable... callbacks) {
        SwingWorker task = taskRunner.createTask(clone, isPreview, callbacks);

        if (task == null)
            return null;

        if (SystemPreferences.getInstance().sp_isStartPlayerOnDoubleClick()) {
            PlayerStartWorker executor = new PlayerStartWorker(this, task, taskRunner);
            executor.execute();
        }

        return task;
    }

    public final void resetSelection() {
        selectColumn(0);
    }

    /**
     * Stores in the preferences the keystroke now bound to "previewTrack", or null if none is
     * found.
     */
    public final void resetPreviewKeyStroke() {
        SystemPreferences prefs = SystemPreferences.getInstance();
        InputMap map = getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        KeyStroke stroke = findKeyStroke(map, "previewTrack");

        prefs.fa_setPreviewPlayerKeyStroke(stroke);
    }

    /**
     * allKeys also returns keys from parent maps, in no set order, so if several keystrokes map to
     * the action, any one of them may be returned. A null map gives null.
     */
    private static KeyStroke findKeyStroke(InputMap map, String action) {
        if (map != null) {
            KeyStroke[] keys = map.allKeys();

            for (KeyStroke stroke : keys) {
                String mappedAction = (String) map.get(stroke);

                if (mappedAction.equals(action)) {
                    return stroke;
                }
            }
        }

        return null;
    }

    /**
     * The selected tracks are added to the history before the row check. The SelectRowTask for the
     * first selected row is passed to the controller as a callback.
     */
    public final void playSelected() {
        Track2[] selected;

        if ((selected = getSelectedItems()) != null
                && selected.length != 0) {

            TrackHistory.getInstance().add(selected);

            int row;

            if ((row = getSelectedRow()) < 0) {
                return;
            }

            final int rowIndex = row;

            SelectRowTask controllerUpdater = new SelectRowTask(
                    this, rowIndex);

            controller.playSelected(new Runnable[]{controllerUpdater});
        }
    }

    public static void noop() {
    }

    /**
     * The mode is changed on the shared renderer, so it affects every column that uses the default
     * renderer; the repaint makes the change visible.
     */
    private void setRendererMode(final int mode) {
        this.getObjectRenderer().mode = mode;
        this.repaint();
    }

    public final TrackCellRenderer getObjectRenderer() {
        return (TrackCellRenderer) this.getDefaultRenderer(Object.class);
    }

    private void reloadPlaylist(Playlist playlist) {
        loadPlaylist(playlist, false, false);
    }

    private void loadPlaylist(Playlist list,
                              boolean synchronous, boolean leaveCaretAtOriginalPosition,
                              Runnable... callbacks) {
        loadPlaylistAsync(list, false, false, -1, -1, callbacks);
    }


    /**
     * The rows are cleared and the view reset first, so the table is empty while the new loader
     * runs. A loader still running is cancelled with interruption but not waited for, and the new
     * one is stored so the next call can cancel it. The playlist is also recorded as recent.
     */
    public final void loadPlaylistAsync(
            Playlist list,
            boolean trackListActive, boolean recalculateTrackIDs,
            int oldExecutorId, int newExecutorId, final Runnable... callbacks)
    {
        getTableModel().clearRows();
        resetView();

        // cancel a load that is still running
        if (loadWorker != null && !loadWorker.isDone()) {
            loadWorker.cancel(true);
        }

        TrackListLoader worker = new TrackListLoader(this, list, oldExecutorId, newExecutorId, recalculateTrackIDs, trackListActive, callbacks);
        worker.execute();

        loadWorker = worker;

        RecentPlaylists.add(list);

        repaint();
    }

    /**
     * Shows model column 2 and tells the column control the status column is visible, so both stay
     * in step; nothing changes if the column is already visible.
     */
    private void showStatusColumn() {
        TableColumnExt statusColumn;
        if ((statusColumn = getColumnIfPresent(2)) != null &&
                !statusColumn.isVisible()) {
            statusColumn.setVisible(true);
        }

        if (getColumnControl() instanceof StatusColumnControl) {
            ((StatusColumnControl) getColumnControl()).setStatusVisible(true);
        }
    }

    /**
     * Hides model column 2 and updates the column control to match; nothing changes if the column
     * is already hidden.
     */
    private void hideStatusColumn() {
        TableColumnExt statusColumn;
        if ((statusColumn = getColumnIfPresent(2)) != null &&
                statusColumn.isVisible()) {
            statusColumn.setVisible(false);
        }

        if (getColumnControl() instanceof StatusColumnControl) {
            ((StatusColumnControl) getColumnControl()).setStatusVisible(false);
        }
    }

    private void refreshData() {
        System.out
                .println("lieber nicht generell aufrufen! => CHECK CODE");

        getModelView().fireTableDataChanged();
    }

    public final void repaintTable() {
        repaint();
    }

    @Override
    public final Insets getAutoscrollInsets() {
        return autoscrollInsets;
    }

    /**
     * Scrolls when the cursor is inside the visible area but within the
     * autoscroll insets.
     */
    @Override
    public final void autoscroll(Point cursorLocn) {
        Rectangle outer = getVisibleRect();
        if (outer.contains(cursorLocn)) {
            Insets insets = getAutoscrollInsets();
            Rectangle inner = new Rectangle(outer.x + insets.left,
                    outer.y + insets.top, outer.width - (insets.left + insets.right),
                    outer.height - (insets.top + insets.bottom));
            if (!inner.contains(cursorLocn)) {
                outer.x += Math.min(0, cursorLocn.x - inner.x)
                        + Math.max(0, cursorLocn.x - (inner.x + inner.width));
                outer.y += Math.min(0, cursorLocn.y - inner.y)
                        + Math.max(0, cursorLocn.y - (inner.y + inner.height));
                scrollRectToVisible(outer);
            }
        }

    }

    /**
     * Returns the same model as getTableModel, typed as AbstractTableModel.
     */
    @Override
    public final AbstractTableModel getModelView() {
        return (TrackTableModel) getModel();
    }
}
