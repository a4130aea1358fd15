/*
 * Base for wizard importer pages. It keeps the owning wizard and leaves subclasses to build the
 * directory and import panels and to start the import with a restriction value.
 */
package solvato;

import com.l2fprod.common.swing.JDirectoryChooser;

import javax.swing.JPanel;

import org.jdesktop.swingx.JXPanel;

public abstract class ImporterPage extends JXPanel {

    /**
     * Null until a subclass creates it, as DirectoryImporterPage does on the first browse.
     */
    protected JDirectoryChooser directoryChooser;

    protected ImporterWizard wizard;

    /*************************************************************
     * Constructor for ImporterPage.
     *
     ************************************************************/
    public ImporterPage(final ImporterWizard wizardA) {
        super();
        wizard = wizardA;
    }

    public abstract JPanel createDirectoryPage(final WizardStep page);

    public abstract JPanel createImportPage(final WizardStep page);

    public abstract void startImport(int importRestriction);
}
