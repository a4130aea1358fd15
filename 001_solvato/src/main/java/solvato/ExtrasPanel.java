/*
 * Settings page with four sections (remote control, user management, support, misc), each chosen
 * from a button menu, built by its ensure method the first time its button is clicked and then
 * handed to showPanel. Small listener classes route each click back into package-private methods
 * here. The misc section writes the double-click action and the tag-saving choice straight into
 * the system preferences through actionPerformed. Cache statistics are computed on a background
 * thread and pushed back to the shared cacheInfoLabel on the event thread. The remote control and
 * user management sections save in confirmClose and reload in refreshActivePanel.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;
import com.solvato.waveformcontrol.WaveformCache;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.logging.Level;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileNameExtensionFilter;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;

/**
 * Panel for less frequently needed options.
 * Bundles related options on separate sub-panels
 */
public final class ExtrasPanel extends BasePanel implements ActionListener {
    private SystemPreferences preferences;
    /**
     * Translator for every label, border and button text; obtained once in the constructor.
     */
    Translator bundle;
    /**
     * Each section is a content panel inside an ExtrasContainer; showPanel receives the container,
     * refreshActivePanel checks it for visibility, and a null container means that section was
     * never built.
     */
    SupportPanel supportPanel;
    ExtrasContainer supportContainer;
    ExtrasContainer remoteControlContainer;
    ExtrasContainer miscContainer;
    private MediaChoice supportButton;
    private MediaChoice miscButton;
    /**
     * Shared with CacheCountUpdater and CacheStatsUpdater, which set its text on the event thread;
     * assigned when the misc section is built, before any stats refresh starts.
     */
    HeadlineLabel cacheInfoLabel;
    /**
     * Owning controller: its frame parents the file dialogs, and its reload runs after preferences
     * are imported or reset.
     */
    MainController host;
    /**
     * Keys passed to the MediaChoice menu buttons, one per section.
     */
    private static String SUPPORT_KEY = "support";
    private static String MISC_KEY = "misc";
    private static String REMOTE_CONTROL_KEY = "remotecontrol";
    private static String USER_MANAGEMENT_KEY = "usermanagement";
    private MediaChoice remoteControlButton;
    RemoteControlPanel remoteControlPanel;
    private MediaChoice userManagementButton;
    ExtrasContainer userManagementContainer;
    MainSplitPane userManagementPanel;
    /** What a double click in the track table does. */
    JComboBox doubleClickCombo;
    /** Whether tag edits are written into the files. */
    CheckBox saveTagsCheckBox;

    /**
     * Only stores the host and the translator; the menu and the sections are built later, by
     * buildMenu and the ensure methods.
     */
    public ExtrasPanel( MainController host ) {
        this.host = host;
        bundle = Translator.getInstance();
        SystemPreferences.getInstance();
    }

    /**
     * Stores the library choices of the misc section as they change.
     */
    @Override
    public final void actionPerformed( ActionEvent e ) {
        // The combo and the checkbox both use this listener, so every event writes both values,
        // whichever control fired.
        SystemPreferences preferences = SystemPreferences.getInstance();
        // The combo items are TrackAction constants, so the selected item casts directly.
        preferences.fa_setTableDoubleClickAction( (TrackAction) doubleClickCombo.getSelectedItem() );
        preferences.setSaveMetaInformationToFile( saveTagsCheckBox.isSelected() );
    }

    @Override
    public final boolean confirmClose() {
        // The null checks skip sections that were never opened, since their panels are created
        // only by the ensure methods.
        if ( remoteControlPanel != null ) {
            remoteControlPanel.saveSettings();
        }
        if ( userManagementPanel != null ) {
            userManagementPanel.saveAll();
        }
        return false;
    }

    /**
     * Same saving steps as confirmClose, without a return value.
     */
    private void closeSubPanels() {
        if ( remoteControlPanel != null ) {
            remoteControlPanel.saveSettings();
        }
        if ( userManagementPanel != null ) {
            userManagementPanel.saveAll();
        }
    }

    @Override
    public final void activate() {
        // Activation reloads whichever section is currently visible.
        refreshActivePanel();
    }

    /**
     * Sub-panel fields are never cleared once set, so only the section whose container is
     * currently showing is refreshed here.
     */
    @Override
    public final void refreshActivePanel() {
        // With else-if, at most one section is handled: the first in this order whose container is
        // showing. A showing support section matches but does nothing, so the later checks are not
        // reached.
        if ( supportPanel != null && supportContainer.isShowing() ) {
            // the support panel is left as it is
        }
        else if ( remoteControlPanel != null && remoteControlContainer.isShowing() ) {
            // The remote control fields are reloaded on every activation while that section is
            // showing.
            remoteControlPanel.loadSettings();
        }
        else if ( userManagementPanel != null && userManagementContainer.isShowing() ) {
            // The user management section instead resets its selection to the first row.
            userManagementPanel.selectFirstRow();
        }
    }

    @Override
    protected final ButtonPanel buildMenu() {
        // All four buttons are created and wired here, including those the flags below leave out
        // of the menu; each listener builds its section on demand.
        remoteControlButton = new MediaChoice( REMOTE_CONTROL_KEY,
            bundle.getText(
                "setup/extras/remoteControl/jbutton[@id='remoteControl']/text" ) ); //$NON-NLS-1$
        remoteControlButton.addActionListener( new RemoteControlListener(this));
        userManagementButton = new MediaChoice( USER_MANAGEMENT_KEY,
            bundle.getText(
                "setup/extras/userManagement/jbutton[@id='userManagement']/text" ) ); //$NON-NLS-1$
        userManagementButton.addActionListener( new UserManagementListener(this) );
        supportButton = new MediaChoice( SUPPORT_KEY, bundle.getText(
            "setup/extras/jbutton[@id='support']/text" ) ); //$NON-NLS-1$
        Features.isAvailable( 4 );
        supportButton.addActionListener( new SupportListener(this) );
        miscButton = new MediaChoice( MISC_KEY, bundle.getText(
            "setup/extras/misc/jbutton[@id='misc']/text" ) ); //$NON-NLS-1$
        miscButton.addActionListener( new MiscListener( this) );

        // Buttons are appended after whatever the base menu holds, in this order: the two flagged
        // sections, then support, then misc.
        ButtonPanel buttonPanel = super.buildMenu();
        // Both test flags default to false, so without config entries only support and misc
        // appear.
        if ( Config.getBoolean( "test.enable_solvato_remote", false ) ) {
            buttonPanel.addButton( remoteControlButton );
        }
        if ( Config.getBoolean( "test.enable_usermanagement", false ) ) {
            buttonPanel.addButton( userManagementButton );
        }
        buttonPanel.addButton( supportButton );
        buttonPanel.addButton( miscButton );
        return buttonPanel;
    }

    /**
     * The container doubles as the built-once marker, so a second call returns at once and
     * showPanel receives the same container.
     */
    void ensureUserManagementPanel() {
        if ( userManagementContainer != null ) {
            return;
        }

        // add panel container
        userManagementContainer = new ExtrasContainer(this, this );
        // Unlike the other sections, the row constraint here is fill,grow, so the split pane
        // stretches to the full height as well as the full width.
        userManagementContainer.setLayout( new MigLayout( "ins 0", "[fill,grow]", "[fill,grow]" ) );

        userManagementPanel = new MainSplitPane();
        userManagementContainer.add( userManagementPanel );
    }

    /**
     * Same built-once pattern; the panel spans the full width in a single row that keeps its
     * preferred height.
     */
    void ensureRemoteControlPanel() {
        if ( remoteControlContainer != null ) {
            return;
        }
        // add panel container
        remoteControlContainer = new ExtrasContainer(this, this );
        remoteControlContainer.setLayout( new MigLayout( "insets 0 0 0 0", "[fill,grow]", "[]" ) );

        remoteControlPanel = new RemoteControlPanel();
        remoteControlContainer.add( remoteControlPanel );
    }

    /**
     * ensure the support panel is created
     */
    void ensureSupportPanel() {
        if ( supportContainer != null ) {
            return;
        }
        // add panel container
        supportContainer = new ExtrasContainer(this, this );
        supportContainer.setLayout( new MigLayout( "insets 0 0 0 0", "[fill,grow]", "[]" ) );

        supportPanel = new SupportPanel();
        supportContainer.add( supportPanel );
    }

    /**
     * ensure the misc panel is created
     */
    void ensureMiscPanel() {
        if ( miscContainer != null ) {
            return;
        }
        // add panel container
        miscContainer = new ExtrasContainer( this, this );
        miscContainer.setLayout( new MigLayout( "insets 0 0 0 0", "[fill,grow]", "[]" ) );
        ExtrasContainer container = miscContainer;
        /* caching --------------------------------------------------------- */
        JPanel cachePanel = new JPanel( new MigLayout( "insets 0, flowx", "", "" ) );
        cachePanel.setOpaque( false );
        cachePanel.setBorder( BorderFactory2.createTitledBorder( bundle.getText( "setup/extras/misc/border[@id='caching']/text" ), cachePanel ) );
        TextButton clearCacheButton = new TextButton( "Clear Cache" );
        bundle.translateButtonWithFallback( clearCacheButton, "setup/extras/misc/jbutton[@id='clear_cache']" );
        clearCacheButton.addActionListener( new ClearCacheListener(this) );
        // The label starts empty; the background refresh fills it, first with the count and then
        // with the count and the size.
        cacheInfoLabel = new HeadlineLabel();
        cacheInfoLabel.setForeground( new Color( 0x999999 ) );
        cacheInfoLabel.setFont( cacheInfoLabel.getFont().deriveFont( 10.0F ) );
        cachePanel.add( clearCacheButton );
        cachePanel.add( cacheInfoLabel );
        // This must come after cacheInfoLabel is assigned, since the updaters write to that field.
        // The call returns at once, and the numbers arrive later on the event thread.
        refreshCacheStats();
        /* tools ----------------------------------------------------------- */
        JPanel toolsPanel = new JPanel( new MigLayout( "ins 0", "", "" ) );
        toolsPanel.setOpaque( false );
        toolsPanel.setBorder( BorderFactory2.createTitledBorder( bundle.getText( "setup/extras/misc/border[@id='tools']/text" ), toolsPanel ) );
        TextButton musicCheckerButton = new TextButton( "Start MusicChecker" );
        bundle.translateButtonWithFallback( musicCheckerButton, "setup/extras/misc/jbutton[@id='start_musicchecker']" );
        musicCheckerButton.addActionListener( new MusicCheckerListener(this) );

        toolsPanel.add( musicCheckerButton );
        /* preferences ----------------------------------------------------- */
        JPanel preferencesPanel = new JPanel( new MigLayout( "ins 0", "", "" ) );
        preferencesPanel.setOpaque( false );
        preferencesPanel.setBorder( BorderFactory2.createTitledBorder( bundle.getText( "setup/extras/misc/border[@id='preferences']/text" ), preferencesPanel ) );
        // Reset and import both end in a host reload, export writes a chosen XML file, and the
        // data directory button opens the folder on a separate thread.
        TextButton resetButton = new TextButton( "Reset Preferences" );
        bundle.translateButtonWithFallback( resetButton, "setup/extras/misc/jbutton[@id='reset_preferences']" );
        resetButton.addActionListener( new ResetPreferencesListener(this) );

        TextButton importButton = new TextButton( "Import Preferences" );
        bundle.translateButtonWithFallback( importButton, "setup/extras/misc/jbutton[@id='import_preferences']" );
        importButton.addActionListener( new ImportPreferencesListener(this) );

        TextButton exportButton = new TextButton( "Export Preferences" );
        bundle.translateButtonWithFallback( exportButton, "setup/extras/misc/jbutton[@id='export_preferences']" );
        exportButton.addActionListener( new ExportPreferencesListener(this) );

        TextButton dataDirButton = new TextButton( "Data-Verzeichnis anzeigen" );
        bundle.translateButtonWithFallback( dataDirButton, "setup/extras/misc/jbutton[@id='show_data_directory']" );
        dataDirButton.addActionListener( new DataDirectoryListener(this) );

        // The wrap after export keeps reset, import and export on one row and puts the data
        // directory button alone on the next.
        preferencesPanel.add( resetButton );
        preferencesPanel.add( importButton );
        preferencesPanel.add( exportButton, "wrap" );
        preferencesPanel.add( dataDirButton );
        /* library --------------------------------------------------------- */
        JPanel libraryPanel = new JPanel( new MigLayout( "ins 0", "", "" ) );
        libraryPanel.setOpaque( false );
        libraryPanel.setBorder( BorderFactory2.createTitledBorder( bundle.getText( "setup/extras/misc/border[@id='library']/text" ), libraryPanel ) );
        libraryPanel.add( new JLabel( bundle.getText( "setup/extras/misc/jlabel[@id='dblclick_action']/text" ) ) );
        // The items are the TrackAction constants, displayed through their toString, which returns
        // each constant's label.
        doubleClickCombo = new JComboBox( TrackAction.values() );
        // The selection is set before the listener is attached, so loading the stored value
        // doesn't call actionPerformed, which would read saveTagsCheckBox before it exists.
        doubleClickCombo.setSelectedItem( SystemPreferences.getInstance().fa_getTableDoubleClickAction() );
        doubleClickCombo.addActionListener( this );
        libraryPanel.add( doubleClickCombo, "wrap" );
        saveTagsCheckBox = new CheckBox( bundle.getText( "setup/extras/misc/jcheckbox[@id='save_tags']/text" ) );
        saveTagsCheckBox.setSelected( SystemPreferences.getInstance().isSaveMetaInformationToFile() );
        saveTagsCheckBox.addActionListener( this );
        // span lets the checkbox take the whole row below the label and the combo.
        libraryPanel.add( saveTagsCheckBox, "span" );
        /* layout ---------------------------------------------------------- */
        JXPanel contentPanel = new JXPanel();
        contentPanel.setOpaque( false );
        // "flowy" stacks the titled sections vertically, and "grow" stretches each one to the
        // column width.
        contentPanel.setLayout( new MigLayout( "insets 0, flowy", "[fill,grow]", "[]" ) );
        contentPanel.add( cachePanel, "grow" );
        contentPanel.add( toolsPanel, "grow" );
        contentPanel.add( preferencesPanel, "grow" );
        contentPanel.add( libraryPanel, "grow" );
        // Only the content panel goes into the container, and that container is what MiscListener
        // passes to showPanel.
        container.add( contentPanel );
    }

    /**
     * Builds the caching, tools and preferences sections the same way ensureMiscPanel does, but
     * has no library section and returns the result instead of adding it to miscContainer. It
     * still reassigns cacheInfoLabel and starts a stats refresh that writes to the new label.
     */
    private Component createMiscPanel() {
        JPanel cachePanel = new JPanel( new MigLayout( "insets 0, flowx", "", "" ) ); //$NON-NLS-1$ //$NON-NLS-2$
        cachePanel.setOpaque( false );
        cachePanel.setBorder( BorderFactory2.createTitledBorder( bundle.getText( "setup/extras/misc/border[@id='caching']/text" ) //$NON-NLS-1$
            , cachePanel ) );
        TextButton clearCacheButton = new TextButton( "Clear Cache" ); //$NON-NLS-1$
        bundle.translateButtonWithFallback( clearCacheButton, "setup/extras/misc/jbutton[@id='clear_cache']" ); //$NON-NLS-1$
        clearCacheButton.addActionListener( new ClearCacheListener(this) );
        cacheInfoLabel = new HeadlineLabel();
        cacheInfoLabel.setForeground( new Color( 0x999999 ) );
        cacheInfoLabel.setFont( cacheInfoLabel.getFont().deriveFont( 10.0F ) );
        cachePanel.add( clearCacheButton );
        cachePanel.add( cacheInfoLabel );
        refreshCacheStats();
        /* tools ----------------------------------------------------------- */
        JPanel toolsPanel = new JPanel( new MigLayout( "ins 0", "", "" ) ); //$NON-NLS-1$ //$NON-NLS-2$
        toolsPanel.setOpaque( false );
        toolsPanel.setBorder( BorderFactory2.createTitledBorder( bundle.getText( "setup/extras/misc/border[@id='tools']/text" ) //$NON-NLS-1$
            , toolsPanel ) );
        TextButton musicCheckerButton = new TextButton( "Start MusicChecker" ); //$NON-NLS-1$
        bundle.translateButtonWithFallback( musicCheckerButton, "setup/extras/misc/jbutton[@id='start_musicchecker']" ); //$NON-NLS-1$
        musicCheckerButton.addActionListener( new MusicCheckerListener(this) );
        toolsPanel.add( musicCheckerButton );
        /* preferences ----------------------------------------------------- */
        JPanel preferencesPanel = new JPanel( new MigLayout( "ins 0", "", "" ) ); //$NON-NLS-1$ //$NON-NLS-2$
        preferencesPanel.setOpaque( false );
        preferencesPanel.setBorder( BorderFactory2.createTitledBorder( bundle.getText( "setup/extras/misc/border[@id='preferences']/text" ) //$NON-NLS-1$
            , preferencesPanel ) );
        TextButton resetButton = new TextButton( "Reset Preferences" ); //$NON-NLS-1$
        bundle.translateButtonWithFallback( resetButton, "setup/extras/misc/jbutton[@id='reset_preferences']" ); //$NON-NLS-1$
        resetButton.addActionListener( new ResetPreferencesListener(this) );
        TextButton importButton = new TextButton( "Import Preferences" ); //$NON-NLS-1$
        bundle.translateButtonWithFallback( importButton, "setup/extras/misc/jbutton[@id='import_preferences']" ); //$NON-NLS-1$
        importButton.addActionListener( new ImportPreferencesListener(this) );
        TextButton exportButton = new TextButton( "Export Preferences" ); //$NON-NLS-1$
        bundle.translateButtonWithFallback( exportButton, "setup/extras/misc/jbutton[@id='export_preferences']" ); //$NON-NLS-1$
        exportButton.addActionListener( new ExportPreferencesListener(this) );
        TextButton dataDirButton = new TextButton( "Data-Verzeichnis anzeigen" ); //$NON-NLS-1$
        bundle.translateButtonWithFallback( dataDirButton, "setup/extras/misc/jbutton[@id='show_data_directory']" ); //$NON-NLS-1$
        dataDirButton.addActionListener( new DataDirectoryListener(this) );
        preferencesPanel.add( resetButton );
        preferencesPanel.add( importButton );
        preferencesPanel.add( exportButton, "wrap" ); //$NON-NLS-1$
        preferencesPanel.add( dataDirButton );
        /* layout ---------------------------------------------------------- */
        JXPanel contentPanel = new JXPanel();
        contentPanel.setOpaque( false );
        contentPanel.setLayout( new MigLayout( "insets 0, flowy", "[fill,grow]", "[]" ) ); //$NON-NLS-1$ //$NON-NLS-2$
        contentPanel.add( cachePanel, "grow" ); //$NON-NLS-1$
        contentPanel.add( toolsPanel, "grow" ); //$NON-NLS-1$
        contentPanel.add( preferencesPanel, "grow" ); //$NON-NLS-1$
        return contentPanel;
    }

    void exportPreferences2() {
        // The dialog is parented to the host frame and offers only XML files.
        FileChooserDialog fcDialog = new FileChooserDialog( this.host.frame, null, true, false );
        fcDialog.setFileFilters( new FileNameExtensionFilter[]{FileType.XML.filter} );
        // Cancelling gives null and nothing is written; otherwise the file written is the dialog's
        // getTargetFile, not the value that showSaveDialog returned.
        File dir = fcDialog.showSaveDialog();
        if ( dir != null ) {
            File file = fcDialog.getTargetFile();
            SystemPreferences.getInstance().exportPreferences( file );
        }
    }

    void importPreferences2() {
        // The chooser offers only XML files, and the selection is read after showOpenDialog
        // returns.
        FileChooserDialog fcDialog = new FileChooserDialog( this.host.frame, null, false, false );
        fcDialog.setFileFilters( new FileNameExtensionFilter[]{FileType.XML.filter} );
        fcDialog.showOpenDialog();
        File file = fcDialog.getSelectedFile();
        // A null selection skips the import.
        if ( file != null ) {
            SystemPreferences.getInstance().importPreferences( file );
        }
        // The reload runs whether or not a file was imported.
        host.reload();
    }

    void openDataDirectory() {
        // The folder is opened on DataDirectoryOpener's thread, so this method returns at once.
        Thread thread = new DataDirectoryOpener(this);
        thread.start();
    }

    void resetPreferences2() {
        // The reset is followed by a host reload, as after an import.
        SystemPreferences.getInstance().resetPreferences();
        host.reload();
    }

    static void showMusicChecker() {
        // Static: the dialog is parented to FrameProvider's frame, not to host.frame, so no panel
        // instance is needed.
        MusicCheckerDialog musicCheckerDialog = new MusicCheckerDialog( FrameProvider.getFrame() );
        musicCheckerDialog.setVisible( true );
    }

    void clearCache() {
        // A fresh count starts right after the clear, so the label shows the directory's new
        // state.
        WaveformCache.clear();
        refreshCacheStats();
    }

    /**
     * Refresh file count and cache size stats in a background thread
     */
    final void refreshCacheStats() {
        // A new thread is started on each call. Overlapping refreshes each post their own results,
        // and whichever posts last sets the label.
        Thread thread = new CacheStatsThread(this);
        thread.start();
    }

    /**
     * compute file count and cache size
     */
    void computeCacheStats() {
        // Runs on CacheStatsThread and publishes in two steps: the count as soon as the listing is
        // in, then the count and total size after summing file lengths. Example: files of 1000,
        // 2000 and 500 bytes give the text (3 Files) first, then a count of 3 with 3500 bytes
        // passed to formatSize.
        int fileCount = 0;
        long cacheSize = 0;
        ArrayList<File> fileList = null;
        File cacheDir = SystemPreferences.getInstance().sp_getWaveformCacheDirectory();
        // If the cache directory doesn't exist, the label is not touched at all.
        if ( cacheDir.exists() ) {
            FilesOnlyFilter filter = new FilesOnlyFilter(this);
            // A failed listing is logged as a warning and leaves fileList null, so both updates
            // report 0 files and a size of 0.
            try {
                // FilesOnlyFilter keeps only regular files, so subdirectories are neither counted
                // nor sized.
                fileList = FileIO.list( cacheDir, filter, false );
            }
            catch ( Exception e ) {
                logger.log( Level.WARNING, "", e );
            }
            if ( fileList != null ) {
                fileCount = fileList.size();
            }
            Runnable updateCount = new CacheCountUpdater(this, fileCount);
            // Swing components are meant to be changed only on the event dispatch thread, so the
            // update runs directly when already there and is queued with invokeLater otherwise.
            if ( SwingUtilities.isEventDispatchThread() ) {
                updateCount.run();
            }
            else {
                SwingUtilities.invokeLater( updateCount );
            }
            if ( fileList != null ) {
                for ( File file : fileList ) {
                    // The sum is kept in a long, so totals above 2 GB don't overflow as an int
                    // would.
                    cacheSize += file.length();
                }
            }
            // invokeLater runs tasks in the order they were queued, so the count-only text is
            // always shown before this fuller text and never replaces it.
            Runnable updateSize = new CacheStatsUpdater(this, fileCount, cacheSize);
            if ( SwingUtilities.isEventDispatchThread() ) {
                updateSize.run();
            }
            else {
                SwingUtilities.invokeLater( updateSize );
            }
        }
    }

    @Override
    protected final void selectDefault() {
        // Runs the base selection first, then clicks support, which goes through SupportListener
        // to build and show that section. supportButton is set only in buildMenu, so buildMenu has
        // to have run before this.
        super.selectDefault();
        supportButton.doClick();
    }

    @Override
    public final void onLoad() { }
}
