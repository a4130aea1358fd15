/*
 * Builds the directory-choice and import-progress panels of the importer wizard and launches the
 * import task. createDirectoryPage must run before chooseDirectory or startImport, because it
 * creates pathField. createImportPage must run before startImport, because it creates the progress
 * bar and log area that ImportProgressListener later updates. An approved directory is stored in
 * DBImporterPreferences and read back as the starting path the next time the directory panel is
 * built.
 */
package solvato;

import com.l2fprod.common.swing.JDirectoryChooser;
import com.solvato.importer.dbimporter.DBImporterPreferences;

import java.awt.Color;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import net.miginfocom.swing.MigLayout;

public final class DirectoryImporterPage extends ImporterPage {

    LogTextArea logArea;

    PathField pathField;

    ImportProgressBar progressBar;

    /***************************************************************************
     * Constructor for DirectoryImporterPage.
     * 
     * @param wizardA
     **************************************************************************/
    public DirectoryImporterPage(final ImporterWizard wizardA) {
        super(wizardA);
    }

    @Override
    public JPanel createDirectoryPage(final WizardStep page) {
        JPanel panel = new JPanel();
        panel.setBackground(Color.white);
        page.setTitle("2. Choose BPM-Studio data directory");
        page.setToolTipText("Choose the directory where the bpm studio filearchive is located (file groups.gps)");
        pathField = new PathField();
        File selectedDir = DBImporterPreferences.getInstance().getLastDir();
        // A missing saved directory, or one with no parent such as a filesystem root, is replaced
        // by the registry default only on Windows. Elsewhere the saved value stays, and a null
        // leaves the field empty.
        if (selectedDir == null || selectedDir.getParent() == null) {
            if (OperatingSystem.isWindows()) {
                selectedDir = PluginRegistry.getDefaultDataDirectory();
            }
        }
        if (selectedDir != null) {
            pathField.setText(selectedDir.getAbsolutePath());
        }
        TextButton browseButton = new TextButton("Browse...");
        browseButton.addActionListener(new BrowseActionListener2(this));
        // The first column holds the path field with a minimum of 10 and a preferred width of 50,
        // and takes all spare space; the second column sizes to the button.
        panel.setLayout(new MigLayout("insets 0 0 0 0", "[10:50:,fill,grow][]",
                "[]"));
        panel.add(pathField, "grow");
        panel.add(browseButton, "");
        return panel;
    }

    @Override
    public JPanel createImportPage(final WizardStep page) {
        page
            .setTitle("3. Importing database of BPM-Studio...");
        JPanel panel = new JPanel();
        panel.setBackground(Color.white);
        progressBar = new ImportProgressBar();
        logArea = new LogTextArea();
        logArea.setAutoscrolls(true);
        logArea.setLineWrap(true);
        logArea.setWrapStyleWord(true);
        logArea.setRows(10);
        panel.setLayout(new MigLayout("flowy, insets 0 0 0 0",
                "[fill,grow]", "[][fill,grow,10:200:]"));

        panel.add(progressBar, "");
        panel.add(new JScrollPane(logArea), "grow, h 10::");
        return panel;
    }

    void chooseDirectory() {
        // The chooser is made once, starting at the field's text at first use, and is reused on
        // later clicks.
        if (directoryChooser == null) {
            directoryChooser = new JDirectoryChooser(pathField.getText());
        }
        int state = directoryChooser.showOpenDialog(this);
        // Cancelling or closing the dialog leaves the field and the saved preference unchanged.
        if (state == JFileChooser.APPROVE_OPTION) {
            File file = directoryChooser.getSelectedFile();
            pathField.setText(file.getAbsolutePath());
            pathField.setToolTipText(file.getAbsolutePath());
            DBImporterPreferences.getInstance().setLastDir(file);
        }
    }

    @Override
    public void startImport(final int importRestriction) {
        progressBar.setIndeterminate(true);
        PluginRegistry task = new PluginRegistry(importRestriction);
        // The text is used as typed, without checking that it names an existing directory.
        task.setDataDirectory(new File(pathField.getText()));
        // Registering the listener before execute lets it receive the task's first property
        // events.
        task.addPropertyChangeListener(new ImportProgressListener(this, task));
        task.execute();
        // The start button stays disabled; the listener only enables the close button when the
        // task reports task_done.
        wizard.startButton.setEnabled(false);
    }
}
