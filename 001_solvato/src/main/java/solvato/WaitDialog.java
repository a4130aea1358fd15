package solvato;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JProgressBar;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingworker.SwingWorker;

/**
 * A dialog with a message and a running progress bar while a worker runs; its Cancel button stops
 * the worker. The worker shows its result with showMessage.
 */
public final class WaitDialog extends JDialog implements ActionListener {
	private JLabel messageLabel;
	private JProgressBar progressBar = new JProgressBar();
	private JButton cancelButton = new JButton("Cancel");
	private SwingWorker<?, ?> worker;

	WaitDialog(Frame owner, String title, String message, boolean modal) {
		super(owner, title, modal);
		messageLabel = new JLabel(message);
		progressBar.setIndeterminate(true);
		cancelButton.addActionListener(this);
		setLayout(new MigLayout("", "[grow,fill]", "[][][]"));
		add(messageLabel, "wrap");
		add(progressBar, "w 250!, wrap");
		add(cancelButton, "growx 0, right");
		pack();
		setLocationRelativeTo(owner);
	}

	public void setCancelable(boolean cancelable) {
		cancelButton.setVisible(cancelable);
	}

	public void setWorker(SwingWorker<?, ?> worker) {
		this.worker = worker;
	}

	/**
	 * Starts the worker and shows the dialog.
	 */
	public void showDialog() {
		if (worker != null) {
			worker.execute();
		}
		setVisible(true);
	}

	/**
	 * Shows the message in place of the running bar.
	 */
	public void showMessage(String message) {
		messageLabel.setText(message);
		progressBar.setIndeterminate(false);
		progressBar.setValue(progressBar.getMaximum());
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (worker != null) {
			worker.cancel(true);
		}
		dispose();
	}
}
