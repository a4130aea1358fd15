/*
 * Dialog that walks through a BPM-Studio library import in three stacked steps: an introduction,
 * the data folder page and the progress page, the last two made by the ImporterPage. The start
 * button hands the import to the page, and finishImport writes what the import added to the
 * library's store.
 */
package solvato;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;

import net.miginfocom.swing.MigLayout;

/**
 * The importer of a BPM-Studio library: what it does, the data folder, then the import with its
 * progress and log.
 */
public final class ImporterWizard extends JDialog implements ActionListener {

	JButton startButton = new JButton("Start import");

	private JButton closeButton = new JButton("Close");

	private ImporterPage page = new DirectoryImporterPage(this);

	ImporterWizard(Frame owner) {
		super(owner, "BPM-Studio importer");
		WizardStep intro = new WizardStep();
		intro.setTitle("1. Import the filearchive of BPM-Studio");
		intro.setContentContainer(new JLabel("<html>Its tracks, with their BPM and tags, are added to the filearchive.</html>"));
		WizardStep directory = new WizardStep();
		directory.setContentContainer(this.page.createDirectoryPage(directory));
		WizardStep progress = new WizardStep();
		progress.setContentContainer(this.page.createImportPage(progress));
		// flowy stacks the steps in one column; the third row grows, so the progress page takes
		// any extra height, and the buttons share the last row.
		setLayout(new MigLayout("flowy, fill", "[grow,fill,400::]", "[][][grow,fill][]"));
		add(intro);
		add(directory);
		add(progress);
		add(this.startButton, "split 2, flowx, right, growx 0");
		add(this.closeButton, "growx 0");
		this.startButton.addActionListener(this);
		this.closeButton.addActionListener(this);
		pack();
		setLocationRelativeTo(owner);
	}

	JButton getCloseButton() {
		return this.closeButton;
	}

	/**
	 * Keeps what the import added.
	 */
	static void finishImport() {
		FileArchive.getInstance().persist();
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		if (e.getSource() == this.startButton) {
			// Close is disabled while the import runs, so the dialog cannot be dismissed through
			// it mid-import.
			this.closeButton.setEnabled(false);
			this.page.startImport(0);
		} else {
			// Any other source, that is the close button, ends the dialog.
			dispose();
		}
	}
}
