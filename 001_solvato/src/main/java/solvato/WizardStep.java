package solvato;

import org.jdesktop.swingx.JXTitledPanel;

/**
 * One step of the importer wizard: a titled panel around the step's page.
 */
final class WizardStep extends JXTitledPanel {
}
