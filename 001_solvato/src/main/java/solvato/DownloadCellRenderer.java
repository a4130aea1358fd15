/*
 * One panel serves every row: each call fills its labels and bar from the given entry and returns
 * the panel itself, so the list paints all rows with the same component.
 */
package solvato;

import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.ListCellRenderer;

import net.miginfocom.swing.MigLayout;

/**
 * Shows a DownloadEntry: artist and title, its progress and a button that removes the selected
 * entry (DownloadList forwards the clicks to it).
 */
final class DownloadCellRenderer extends JPanel implements ListCellRenderer {

	private JLabel nameLabel = new JLabel();
	private JLabel statusLabel = Labels.createLabel("");
	private JProgressBar progressBar = new JProgressBar(0, 100);
	private JButton removeButton = new JButton("x");

	DownloadCellRenderer(IPodUploadDialog uploadDialog) {
		setLayout(new MigLayout("ins 4", "[grow,fill][]", "[][]"));
		add(nameLabel, "");
		add(removeButton, "spany 2, wrap");
		add(progressBar, "split 2");
		add(statusLabel, "");
		removeButton.addActionListener(new RemoveDownloadListener(uploadDialog));
	}

	@Override
	public final Component getListCellRendererComponent(JList list, Object value, int index,
			boolean isSelected, boolean cellHasFocus) {
		DownloadEntry entry = (DownloadEntry) value;
		nameLabel.setText(entry.item.artist + " - " + entry.item.title);
		// Multiplied in long arithmetic before the cast, e.g. 512 KB received of 2048 KB gives 25;
		// a size of zero gives 0 instead of dividing by zero.
		int percent = entry.getSize() > 0 ? (int) (100 * entry.received / entry.getSize()) : 0;
		progressBar.setValue(percent);
		// A negative progress is the -1 of a not yet started upload; otherwise sizes are whole KB
		// by integer division, so 1500 bytes shows as 1.
		if (entry.progress < 0) {
			statusLabel.setText("waiting");
		} else {
			statusLabel.setText(String.format("%d of %d KB", entry.received / 1024, entry.getSize() / 1024));
		}
		// Set on every call because the panel is shared; otherwise one row's selection colour
		// would carry over to the rows painted after it.
		setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
		return this;
	}
}
