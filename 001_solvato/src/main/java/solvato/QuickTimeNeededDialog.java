/*
 * Builds a modal notice from this dialog's translated entries, with placeholders in the headline
 * and message expanded by AudioEngine2 and the title used unchanged. One close button disposes the
 * dialog through OkActionListener2 and ok(). The dialog is centred on the main frame when one
 * exists, otherwise on the screen.
 */
package solvato;

import javax.swing.JPanel;

import org.jdesktop.swingx.JXPanel;

public final class QuickTimeNeededDialog extends BaseDialog {

  private Translator dialogConfig;
  private JPanel contentPanel;
  private TextButton closeButton;

  public QuickTimeNeededDialog() {
    super(MainFrame.sharedInstance);
    buildUi();
    setModal(true);
    if (MainFrame.sharedInstance != null)
    	setLocationRelativeTo(MainFrame.getInstance());
    else
    	setLocationRelativeTo(null);
  }

  private void buildUi() {
    dialogConfig           = Translator.getInstance();
    String expId = dialogConfig.getText("filearchive/dialogs/dialog[@id='quicktime_needed']/message[@id='headline']");
    String headline        = AudioEngine2.getInstance().expandPlaceholders(expId);
    // expId is reused here; the headline was already expanded from its first value.
    expId = dialogConfig.getText("filearchive/dialogs/dialog[@id='quicktime_needed']/message[@id='message']");
    String message      = AudioEngine2.getInstance().expandPlaceholders(expId);
    setTitle(dialogConfig.getText("filearchive/dialogs/dialog[@id='quicktime_needed']/title"));
    closeButton       = new TextButton("Close");
    closeButton.setOpaque(false);
    closeButton.addActionListener(new OkActionListener2(this));
    dialogConfig.translateButton(closeButton, "general/jbutton[@id='close']");
    contentPanel   = createMessagePanel(headline,message);
    JXPanel buttonPanel = createButtonPanel();
    buttonPanel.add(closeButton, "");
    setDialogContent(contentPanel, buttonPanel, closeButton);
  }

  @Override
  public void ok() {
    dispose();
  }

  /**
   * Cancel and ok both only dispose, so every way of closing ends the same way.
   */
  @Override
  public void cancel() {
    dispose();
  }

        /**
         * Because the dialog is modal, setVisible blocks the calling thread until the dialog is
         * disposed.
         */
        private static void showDialog()
        {
                QuickTimeNeededDialog dialog = new QuickTimeNeededDialog();
                dialog.setVisible(true);
        }
}
