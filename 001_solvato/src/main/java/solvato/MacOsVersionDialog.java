/*
 * Builds a modal notice from translated texts under the macosx108orhigher_needed entries, with
 * placeholders in the headline and message expanded by AudioEngine2. Its single close button
 * reaches ok() through OkActionListener2, and both ok and cancel dispose the dialog. The dialog is
 * centred on the main frame when one exists, otherwise on the screen.
 */
package solvato;

import javax.swing.JPanel;

import org.jdesktop.swingx.JXPanel;

public final class MacOsVersionDialog extends BaseDialog {

	private Translator dialogConfig;
	private JPanel contentPanel;
	private TextButton closeButton;

	public MacOsVersionDialog() {
		super(MainFrame.sharedInstance);
		buildUi();
		setModal(true);
		// sharedInstance may be null at this point; setLocationRelativeTo(null) then centres the
		// dialog on the screen.
		if (MainFrame.sharedInstance != null) {
			this.setLocationRelativeTo(MainFrame.getInstance());
		} else {
			this.setLocationRelativeTo(null);
		}
	}

	private void buildUi() {
		dialogConfig = Translator.getInstance();
		final String headlineKey = "filearchive/dialogs/dialog[@id='macosx108orhigher_needed']/message[@id='headline']";
		final String expId = dialogConfig.getText(headlineKey);
		final String headline = AudioEngine2.getInstance().expandPlaceholders(expId);
		final String messageKey = "filearchive/dialogs/dialog[@id='macosx108orhigher_needed']/message[@id='message']";
		final String expId2 = dialogConfig.getText(messageKey);
		final String message = AudioEngine2.getInstance().expandPlaceholders(expId2);
		this.setTitle(dialogConfig
				.getText("filearchive/dialogs/dialog[@id='macosx108orhigher_needed']/title"));
		closeButton = new TextButton("Close");
		closeButton.setOpaque(false);
		// The close button goes through OkActionListener2 to ok(), so closing it disposes the
		// dialog just as cancel() does.
		closeButton.addActionListener(new OkActionListener2(this));
		dialogConfig.translateButton(closeButton,
				"general/jbutton[@id='close']");
		contentPanel = createMessagePanel(headline, message);
		final JXPanel buttonPanel = createButtonPanel();
		buttonPanel.add(closeButton, "");
		setDialogContent(contentPanel, buttonPanel, closeButton);
	}

	@Override
	public void ok() {
		dispose();
	}

	@Override
	public void cancel() {
		dispose();
	}

	/**
	 * Because the dialog is modal, setVisible blocks the calling thread until the dialog is
	 * disposed.
	 */
	private static void showDialog() {
		final MacOsVersionDialog window = new MacOsVersionDialog();
		window.setVisible(true);
	}

}
