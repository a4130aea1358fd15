/*
 * Builds and shows the music import dialog over the main frame. The constructor makes two panels:
 * a chooser panel with buttons to restore an archive backup, import BPM data, switch to directory
 * import or close, and a white panel with a path field, browse, import and cancel buttons and a
 * remember-choice box. Only one panel is added at first, and SwitchPanelActionListener can swap
 * the chooser for the white panel later. The button listeners call back into ok, cancel and
 * chooseDirectoryFor. The constructor ends by showing the dialog, so creating one is enough to
 * display it.
 */
package solvato;

import com.jidesoft.swing.AutoResizingTextArea;
import com.solvato.preferences.SystemPreferences;

import java.io.File;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.UIManager;

import net.miginfocom.swing.MigLayout;

public final class ImportMusicDialog extends BaseDialog {
	/* package */PathField pathField;
	/* package */boolean includeSubDirs = true;
	/**
	 * Ticked means the dialog should not appear again; cancel stores the inverse as the
	 * show-dialog preference.
	 */
	private CheckBox rememberChoiceBox;
	
	@Override
	public final void cancel() {
		// A ticked box stores false, so the dialog stays hidden next time.
		SystemPreferences.getInstance().setShowEmptyFileArchiveDialog(!this.rememberChoiceBox.isSelected());
		dispose();
	}
	
	@Override
	public final void ok() {
		// cancel runs first to save the preference and dispose the dialog, and only then does the
		// import start.
		cancel();
		File file = new File(this.pathField.getText());
		// includeSubDirs starts true and changes only after a directory is picked through the
		// chooser.
		ImportService.getInstance().importFiles(file, this.includeSubDirs, null);
	}
	
	public ImportMusicDialog() {
		super(MainFrame.getInstance());
		
		Translator ts = Translator.getInstance();
		String title = ts.getText("filearchive/dialogs/dialog[@id='import_music']/title");
		setTitle(title);
		
		HeadlineLabel lbl_headline = new HeadlineLabel();
		
		ts.translateLabel(lbl_headline, "filearchive/dialogs/dialog[@id='import_music']/jlabel[@id='headline']");
		// The headline is five points larger than the default label font, e.g. 12 becomes 17.
		lbl_headline.setFont(lbl_headline.getFont().deriveFont(lbl_headline.getFont().getSize() + 5f));
		
		// A read-only, transparent text area with word wrapping serves as a multi-line label.
		AutoResizingTextArea lbl_description = new AutoResizingTextArea();
		lbl_description.setFont(UIManager.getFont("Label.font"));
		lbl_description.setEditable(false);
		lbl_description.setOpaque(false);
		lbl_description.setWrapStyleWord(true);
		lbl_description.setLineWrap(true);
		
		lbl_description.setText(ts.getText("filearchive/dialogs/dialog[@id='import_music']/jlabel[@id='description']/text"));
		
		lbl_description.setSize(350, 350);
		
		this.pathField = new PathField();
		// The path field starts with the default music directory so ok works without browsing.
		this.pathField.setText(SystemPreferences.getInstance().getDefaultUserMusicDir().getAbsolutePath());
		
		TextButton btn_browse = new TextButton("Browse...");
		
		ts.translateButton(btn_browse, "general/jbutton[@id='browse']");
		
		btn_browse.addActionListener(new BrowseActionListener(this));
		
		TextButton btn_ok = new TextButton();
		
		ts.translateButton(btn_ok, "filearchive/dialogs/dialog[@id='import_music']/jbutton[@id='import_music']");
		
		btn_ok.addActionListener(new OkActionListener(this));
		
		TextButton btn_cancel = new TextButton("Cancel");
		ts.translateButton(btn_cancel, "general/jbutton[@id='cancel']");
		btn_cancel.addActionListener(new CancelActionListener2(this));
		
		String rememberChoiceLabel = ts.getText("general/dialogs/dialog[@id='choice_dialog_on_frame_closing']/jcheckbox[@id='remember_choice']/label");
		
		// Falls back to an English label when the translation is missing or empty.
		if (rememberChoiceLabel == null || rememberChoiceLabel.length() <= 0) {
			rememberChoiceLabel = "Don't show next time";
		}
		
		this.rememberChoiceBox = new CheckBox(rememberChoiceLabel);
		
		// One fill column: a headline row, then a growing content row at least 20 pixels below it.
		setLayout(new MigLayout("fill, wrap 1", "[fill]", "[]20::[fill, grow]"));
		
		JPanel whitePanel = new JPanel(new MigLayout("fill, insets 0, wrap 2", "[grow][]", "[grow]20::[]20::[][]"));
		
		add(lbl_headline, "grow, wmin 0");
		
		whitePanel.add(lbl_description, "grow, span 2, w 0:350:");
		
		whitePanel.add(this.pathField, "grow");
		whitePanel.add(btn_browse, "");
		// ok and cancel share cell 0 2, and their tags let MigLayout order them as dialog buttons.
		whitePanel.add(btn_ok, "cell 0 2, span 2, tag ok");
		whitePanel.add(btn_cancel, "cell 0 2, span 2, tag cancel");
		whitePanel.add(this.rememberChoiceBox, "span 2");
		
		JPanel chooserPanel = new JPanel(new MigLayout("", "[grow, right][right]", "[grow, bottom]"));
		
		TextButton btn_importArchive = new TextButton();
		TextButton btn_importBPM = new TextButton(ts.getText("toolswitchpanel/popupmenu/jmenu[@id='import']/subelements/jmenuitem[@id='import_bpm_fa']/label"));
		TextButton btn_importMore = new TextButton();
		TextButton btn_cancel2 = new TextButton("Cancel");
		
		ts.translateButton(btn_importArchive, "filearchive/dialogs/dialog[@id='import_music']/jbutton[@id='import_filearchive']");
		ts.translateButton(btn_importMore, "filearchive/dialogs/dialog[@id='import_music']/jbutton[@id='import_music']");
		ts.translateButton(btn_cancel2, "filearchive/dialogs/dialog[@id='import_music']/jbutton[@id='cancel_import']");
		
		btn_importArchive.addActionListener(new OpenArchiveActionListener(this));
		btn_importBPM.addActionListener(new BpmImportActionListener(this));
		
		btn_importMore.addActionListener(new SwitchPanelActionListener(this, chooserPanel, whitePanel));
		
		btn_cancel2.addActionListener(new CloseActionListener(this));
		
		// Only .ufa files count as backups; listFiles gives null when the directory cannot be
		// listed, which the check below handles.
		File[] backups = SystemPreferences.getInstance().fa_getCurrentFileArchiveBackupsDirectory().listFiles(new UfaFileFilter(this));
		
		if (backups != null && backups.length > 0) {
			chooserPanel.add(btn_importArchive);
		}
		
		// The BPM import button appears only when a plugin registry instance exists.
		if (PluginRegistry.getInstance() != null) {
			chooserPanel.add(btn_importBPM);
		}
		
		chooserPanel.add(btn_importMore);
		
		chooserPanel.add(btn_cancel2);
		
		// Import-more and cancel are always added, so a count above 2 means a backup or BPM option
		// exists; otherwise the white panel is shown at once.
		if (chooserPanel.getComponentCount() > 2) {
			add(chooserPanel);
		} else {
			add(whitePanel);
		}
		
		pack();
		setLocationRelativeTo(null);
		setVisible(true);
	}
	
	/**
	 * Returns early when the chooser yields null, e.g. when the user cancels, leaving the path and
	 * subdirectory flag unchanged.
	 */
	private void chooseDirectory() {
		
		File directory;
		if ((directory = RecursiveFileChooser.create().chooseFile(new JFrame())) == null)
			return;
		this.includeSubDirs = RecursiveFileChooser.create().isIncludeSubDirs();
		this.pathField.setText(directory.getAbsolutePath());
	}
	
	/**
	 * Construction alone shows the dialog, since the constructor ends with setVisible(true).
	 */
	private static void showDialog() {
		new ImportMusicDialog();
	}
	
	/* package */static void chooseDirectoryFor(ImportMusicDialog dialog) {
		File directory;
		// Updates the given dialog's path field and subdirectory flag only when a directory was
		// chosen.
		if ((directory = RecursiveFileChooser.create().chooseFile(new JFrame())) != null) {
			dialog.includeSubDirs = RecursiveFileChooser.create().isIncludeSubDirs();
			dialog.pathField.setText(directory.getAbsolutePath());
		}
	}
}
