package solvato;

import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;

/**
 * Base of the program's dialogs. Closing the window and pressing Escape go through cancel(); by
 * default ok() and cancel() dispose the dialog. The helpers lay out a content area above a row of
 * buttons.
 */
public class BaseDialog extends JDialog {

	protected Logger logger = Logger.getLogger(getClass().getName());

	public BaseDialog() {
		this((Frame) null);
	}

	public BaseDialog(Frame owner) {
		this(owner, null);
	}

	public BaseDialog(Frame owner, String title) {
		super(owner, title);
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		DialogCancelListener cancelListener = new DialogCancelListener(this);
		addWindowListener(cancelListener);
		getRootPane().registerKeyboardAction(cancelListener, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
				JComponent.WHEN_IN_FOCUSED_WINDOW);
	}

	public void ok() {
		dispose();
	}

	public void cancel() {
		dispose();
	}

	public void showDialog(boolean visible) {
		setVisible(visible);
	}

	protected void initDialog(boolean modal) {
		setModal(modal);
	}

	/**
	 * Puts the content above the button row and makes defaultButton the one Enter presses.
	 */
	protected void setDialogContent(JComponent content, JComponent buttons, JButton defaultButton) {
		JPanel root = new JPanel(new MigLayout("flowy, fill", "[grow,fill]", "[grow,fill][]"));
		root.add(content);
		root.add(buttons, "growx 0, right");
		setContentPane(root);
		getRootPane().setDefaultButton(defaultButton);
		pack();
	}

	/**
	 * @return an empty, transparent row for the dialog's buttons
	 */
	protected JXPanel createButtonPanel() {
		return new ButtonHolder();
	}

	/**
	 * @return a panel with the headline above the message; both are styled by AudioEngine2
	 */
	protected JPanel createMessagePanel(String headline, String message) {
		JPanel panel = new JPanel(new MigLayout("flowy, ins 0", "[grow,fill]", "[][grow,fill]"));
		panel.setOpaque(false);
		HeadlineLabel headlineLabel = new HeadlineLabel(headline);
		headlineLabel.setFont(AudioEngine2.getInstance().headlineFont);
		headlineLabel.setForeground(AudioEngine2.headlineColor);
		JEditorPane messagePane = new JEditorPane("text/html", AudioEngine2.getInstance().styleHtml(message));
		messagePane.setEditable(false);
		messagePane.setOpaque(false);
		panel.add(headlineLabel);
		panel.add(messagePane, "w 10:400:");
		return panel;
	}
}
