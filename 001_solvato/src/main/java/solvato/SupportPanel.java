package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JTextArea;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;

/**
 * The support page of the extras: what the support asks for (version, website, system, data
 * folder) and the problem report with the program's logs.
 */
final class SupportPanel extends JXPanel implements ActionListener {

	SupportPanel() {
		super(new MigLayout("flowy, ins 0", "[grow,fill]"));
		setOpaque(false);
		SystemPreferences preferences = SystemPreferences.getInstance();
		add(new HeadlineLabel(preferences.getAppNameAndVersion()));
		add(new JLabel(preferences.getAppWebsite()));
		JTextArea system = new JTextArea(new RuntimeInfo().describe() + "\nData folder: " + preferences.getAppDataDirectory());
		system.setEditable(false);
		system.setOpaque(false);
		add(system);
		TextButton reportButton = new TextButton("Report a Problem...");
		reportButton.addActionListener(this);
		add(reportButton, "growx 0");
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		ErrorReportDialog.showDialog();
	}
}
