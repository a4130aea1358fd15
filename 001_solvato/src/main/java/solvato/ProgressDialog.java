package solvato;

import java.awt.Frame;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

import net.miginfocom.swing.MigLayout;

/**
 * A small window with a message above a progress bar, for work that runs while the program waits,
 * such as the shutdown. It is not modal, so the caller goes on once it is shown. The bar runs
 * without a value until the first setProgress.
 */
public final class ProgressDialog extends JDialog {

	private JLabel messageLabel = new JLabel(" ");
	private JProgressBar progressBar = new JProgressBar(0, 100);

	public ProgressDialog(Frame owner) {
		super(owner);
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		progressBar.setIndeterminate(true);
		JPanel panel = new JPanel(new MigLayout("flowy, ins 15", "[grow,fill]"));
		panel.add(messageLabel, "w 300!");
		panel.add(progressBar);
		setContentPane(panel);
		pack();
		setLocationRelativeTo(owner);
	}

	/**
	 * @param value percent, 0 to 100
	 */
	public void setProgress(int value) {
		progressBar.setIndeterminate(false);
		progressBar.setValue(value);
	}

	public void setMessage(String message) {
		messageLabel.setText(message);
	}
}
