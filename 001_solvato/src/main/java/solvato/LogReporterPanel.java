package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import net.miginfocom.swing.MigLayout;

/**
 * The log reporter's form: the user describes the problem above the program's logs (the .log files
 * of its data folder), and the default button saves both into one report file for the support.
 */
public final class LogReporterPanel extends JPanel implements ActionListener {
	private JTextArea descriptionArea = new JTextArea(4, 40);
	private JTextArea logArea = new JTextArea(12, 40);
	private JButton saveButton = new JButton("Save Report...");

	public LogReporterPanel() {
		setLayout(new MigLayout("", "[fill,grow]", "[][fill][][fill,grow][]"));
		add(new HeadlineLabel("Describe the problem:"), "wrap");
		add(new JScrollPane(descriptionArea), "wrap");
		add(new HeadlineLabel("Logs:"), "wrap");
		logArea.setEditable(false);
		logArea.setText(readLogs(SystemPreferences.getInstance().getAppDataDirectory()));
		add(new JScrollPane(logArea), "wrap");
		saveButton.addActionListener(this);
		add(saveButton, "growx 0, right");
	}

	public JButton getDefaultButton() {
		return saveButton;
	}

	/**
	 * @return the text of each .log file in the folder under a line with its name, by name
	 */
	private static String readLogs(File folder) {
		File[] logs = folder.listFiles((dir, name) -> name.endsWith(".log"));
		if (logs == null) {
			return "";
		}
		Arrays.sort(logs);
		StringBuilder text = new StringBuilder();
		for (File log : logs) {
			text.append("--- ").append(log.getName()).append(" ---\n").append(FileIO.readFile(log)).append('\n');
		}
		return text.toString();
	}

	/**
	 * Asks for the report file and writes the description and the logs into it.
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		JFileChooser chooser = new JFileChooser();
		chooser.setSelectedFile(new File("report.txt"));
		if (chooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
			FileIO.writeUtf8(chooser.getSelectedFile(), descriptionArea.getText() + "\n\n" + logArea.getText());
		}
	}
}
