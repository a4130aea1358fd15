/*
 * Turns property events from a PluginRegistry import task into updates of the page's progress bar
 * and log area. precalc_done ends the indeterminate state, progress_max and progress_value size
 * and fill the bar, and task.logging appends a line. On task_done it enables the wizard's close
 * button, calls ImporterWizard.finishImport and shows a modal summary. The summary's failure count
 * is the bar's maximum minus the task's imported count.
 */
package solvato;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JOptionPane;

final class ImportProgressListener implements PropertyChangeListener {

    private PluginRegistry task;

    private DirectoryImporterPage page;

    ImportProgressListener(final DirectoryImporterPage pageA,
            final PluginRegistry taskA) {
        page = pageA;
        task = taskA;
    }

    public void propertyChange(final PropertyChangeEvent evt) {
        String name = evt.getPropertyName();
        // Names are matched exactly; an event with any other name is ignored.
        if (name.equals("precalc_done")) {
            page.progressBar.setIndeterminate(false);
        } else if (name.equals("progress_max")) {
            // The new value must be an Integer; any other type throws ClassCastException here.
            page.progressBar.setMaximum((Integer) evt.getNewValue());
        } else if (name.equals("progress_value")) {
            int value = (Integer) evt.getNewValue();
            page.progressBar.setValue(value);
        } else if (name.equals("task_done")) {
            page.wizard.getCloseButton().setEnabled(true);
            ImporterWizard.finishImport();
            int importedCount = task.getImportedCount();
            int max = page.progressBar.getMaximum();
            // For example, a maximum of 120 with 117 imported gives 3, which replaces {1} in the
            // second message. A result of 0 selects the first message, which has no warning.
            int failedImports = max - importedCount;
            String failedText;
            if (failedImports == 0) {
                failedText = "<html><div style=\"width: 300px;\">"
                        + "The filearchive of BPM-Studio was "
                        + "<b>successfully</b> " + "imported into "
                        + "the filearchive of SolvaTo. "
                        + "<br>" + "<br>"
                        + "<p>"
                        + "Now close the importer tool and start "
                        + "SolvaTo to use the imported filearchive."
                        + "</p>" + "<p>Happy Mixing!</p></div></html>";
            } else {
                failedText = "<html><div style=\"width: 300px;\">"
                        + "The filearchive of BPM-Studio was "
                        + "<b>successfully</b> " + "imported into "
                        + "the filearchive of SolvaTo. "
                        + "<br>"
                        + "Attention: {1} files couldn't not be"
                        + " imported. " + "<br>"
                        + "<p>"
                        + "Now close the importer tool and start "
                        + "SolvaTo to use the imported filearchive."
                        + "</p>" + "<p>Happy Mixing!</p></div></html>";
                failedText = failedText.replace("{1}", String.valueOf(failedImports));
            }
            JOptionPane
                    .showMessageDialog(page.wizard,
                            failedText,
                            "Importing successful", JOptionPane.INFORMATION_MESSAGE);

        } else if (name.equals("task.logging")) {
            // Each message is appended after a newline, so the log starts with a blank line. The
            // whole text is rebuilt on every message.
            page.logArea.setText(page.logArea.getText() + "\n"
                    + (String) evt.getNewValue());
        }
    }
}
