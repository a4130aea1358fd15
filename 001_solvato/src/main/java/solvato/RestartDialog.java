package solvato;

import java.awt.Font;
import java.awt.Image;
import java.io.File;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXLabel;

/**
 * A dialog offering an application restart, which can also report a failed restart.
 * 
 */
public final class RestartDialog extends BaseDialog {
	private HeadlineLabel	headlineLabel;
	private JXLabel			messageLabel;
	private HeadlineLabel	iconLabel;
	private TextButton		restartButton;
	private Logger			logger;
	private TextButton		okButton;

	{
		// The initializer runs before any constructor body, so the logger is ready for every
		// method.
		this.logger = Logger.getLogger(this.getClass().getName());
	}
	
	/**
	 * Constructs the restart dialog.
	 */
	public RestartDialog() {
    	
		// create graphic components
		this.headlineLabel = new HeadlineLabel("");
		Translator.getInstance().translateLabel(this.headlineLabel, "setup/dialogs/dialog[@id='restart_um']/jlabel[@id='headline']");
		this.headlineLabel.setFont(this.headlineLabel.getFont().deriveFont(Font.BOLD));
		this.messageLabel = new JXLabel();
		Translator.getInstance().translateLabel(this.messageLabel, "setup/dialogs/dialog[@id='restart_um']/jlabel[@id='message']");
		this.messageLabel.setFont(this.messageLabel.getFont().deriveFont(11.0F));
		this.messageLabel.setLineWrap(true);
		// loadIcon may return null, in which case the icon column shows an empty label.
		Image icon = AppIconLoader.loadIcon(Integer.valueOf(64));

		// Scale the icon to 64x64 if needed
		if (icon != null) {
			// Scaling happens only when a side differs from 64, so a 128x128 icon becomes 64x64.
			// getWidth(null) returns -1 while the image is still loading, which also causes
			// scaling.
			if ((icon.getWidth(null) != 64) || (icon.getHeight(null) != 64)) {
				icon = icon.getScaledInstance(64, 64, Image.SCALE_SMOOTH);
			}

			this.iconLabel = new HeadlineLabel(new ImageIcon(icon));
		} 
		else {
			this.iconLabel = new HeadlineLabel();
		}

		this.restartButton = new TextButton();
		Translator.getInstance().translateButton(this.restartButton, "setup/dialogs/dialog[@id='restart_um']/jbutton[@id='restart']");
		this.restartButton.addActionListener(new RestartOkListener(this));
		TextButton cancel = new TextButton();
		Translator.getInstance().translateButton(cancel, "setup/dialogs/dialog[@id='restart_um']/jbutton[@id='later']");
		cancel.addActionListener(new RestartCancelListener(this));

		// assemble components
		this.setLayout(new MigLayout("w :350:", "[80!][]", "[]"));
		this.add(this.iconLabel, "spany 3");
		this.add(this.headlineLabel, "");
		this.add(this.messageLabel, "newline, skip 1, gaptop 5, w 10:400:");
    
		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new MigLayout("ins 0", "", ""));
		buttonPanel.add(this.restartButton, "tag ok, cell 0 0");
		buttonPanel.add(cancel, "tag cancel, cell 0 0");
		add(buttonPanel, "newline, skip 1, gaptop 10, gapbottom 15");

		// create dialog
		pack();
		
		// center dialog on screen
		setLocationRelativeTo(null);

		// set default buttons	    
		getRootPane().setDefaultButton(this.restartButton);
	    
	}
	
	/**
	 * Builds the layout showing that the restart failed.
	 * 
	 * @param jarFile The file to report in the log; may be <code>null</code>.
	 */
	private void buildFailedLayout(File jarFile) {
		// An empty string is used for a null file, so the log reads "from " instead of "from
		// null".
		String path = "";
		if (jarFile != null) {
			path = jarFile.getAbsolutePath();
		}
		this.logger.info(String.format("Couldn't restart App from %s",path));
		// create graphic components
		this.headlineLabel = new HeadlineLabel("");
		Translator.getInstance().translateLabel(this.headlineLabel, "setup/dialogs/dialog[@id='restart_um']/jlabel[@id='headline']");
		this.headlineLabel.setFont(this.headlineLabel.getFont().deriveFont(Font.BOLD));
		this.messageLabel = new JXLabel();
		this.messageLabel.setText("");
		Translator.getInstance().translateLabel(this.messageLabel, "setup/dialogs/dialog[@id='restart_um']/jlabel[@id='failed_restarting']");
		this.messageLabel.setFont(this.messageLabel.getFont().deriveFont(11.0F));
		this.messageLabel.setLineWrap(true);
		Image icon = AppIconLoader.loadIcon(Integer.valueOf(64));

		// Scale the icon to 64x64 if needed
		if (icon != null) {
			if ((icon.getWidth(null) != 64) || (icon.getHeight(null) != 64)) {
				icon = icon.getScaledInstance(64, 64, Image.SCALE_SMOOTH);
			}

			this.iconLabel = new HeadlineLabel(new ImageIcon(icon));
		}
	    
		this.okButton = new TextButton();
		Translator.getInstance().translateButton(this.okButton, "general/jbutton[@id='ok']");
		this.okButton.addActionListener(new FailureOkListener(this));

		// assemble components in place of the restart question's
		getContentPane().removeAll();
		this.setLayout(new MigLayout("w :380:", "[80!][]", "[]"));
		this.add(this.iconLabel, "spany 3");
		this.add(this.headlineLabel, "");
		this.add(this.messageLabel, "newline, skip 1, gaptop 5, w 10:400:");
    
		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new MigLayout("ins 0", "", ""));
		buttonPanel.add(this.okButton, "tag ok, cell 0 0");
		add(buttonPanel, "newline, skip 1, gaptop 10, gapbottom 15");

		// create dialog
		pack();
		
		// center dialog on screen
		setLocationRelativeTo(null);

		// set default buttons	    
		getRootPane().setDefaultButton(this.okButton);
	    
	}
	
	/**
	 * Closes the dialog and restarts the application.
	 * 
	 * @see solvato.BaseDialog#ok()
	 */
	@Override
	public final void ok() {
		// The dialog is disposed before the main frame is asked to restart.
		dispose();
		MainFrame.getInstance().restartApplication();
	}
	
	/**
	 * Closes the dialog and do nothing.
	 * 
	 * @see solvato.BaseDialog#cancel()
	 */
	@Override
	public final void cancel() {
		dispose();
	}
	
	/**
	 * Sets this dialog as "visible".
	 */
	public final void showDialog() {
		setVisible(true);
	}
	
	/**
	 * Shows the dialog reporting the failed restart.
	 * @param jarFile The file to report in the log; may be <code>null</code>.
	 */
	public final void showFailure(File jarFile) {
		// The failure layout is built and packed before the dialog becomes visible, so its size
		// and centering match the failure content.
		buildFailedLayout(jarFile);
		setModal(true);
		setVisible(true);
	}
}
