/*
 * A singleton dialog that receives music files pushed through the remote control server and shows
 * them as download rows with progress. Choosing a receiver list in the combo box starts or stops
 * that server on a background thread, and a translucent glass pane covers the dialog while this
 * runs. As a ServerEventListener it answers upload requests by checking free disk space, adds a
 * row once an upload is accepted, and updates that row when the upload starts and as it
 * progresses. When an upload finishes, it hands the file to the chosen playlist or refreshes the
 * import service. The number of rows drives the count label, the Clear button and whether the
 * dialog is shown.
 */
package solvato;

import com.solvato.main.ListsEnum;
import com.solvato.preferences.SystemPreferences;

import java.awt.Color;
import java.awt.Dimension;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.UIManager;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.jxlayer.JXLayer;
import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.painter.RectanglePainter;

public final class IPodUploadDialog extends BaseDialog
  implements ServerEventListener
{
  /**
   * ClearActionListener reads this field. Every row change goes through this list's model, whose
   * data listener calls updateDownloadCount.
   */
  DownloadList downloadList;
  private JLabel countLabel;
  /**
   * RemoteControlThread sets this the first time receiving is switched on. Until then it stays
   * null, so removeDownload skips notifying the server.
   */
  RemoteControlServer remoteControl;
  private static IPodUploadDialog instance = null;
  /**
   * The selected ListsEnum value does two jobs: it turns receiving on or off, with LIST_NONE
   * meaning off, and it picks where finished files go.
   */
  PresetComboBox receiverCombo;
  private TextButton clearButton;
  private Translator resources = Translator.getInstance();

  private ButtonBar buttonPanel;

  private JXPanel mainPanel;

  private JXPanel restartPanel;

  private TextButton restartButton;

  /**
   * Covers the dialog while the server is starting or stopping. startRemoteControl shows it and
   * RemoteControlThread hides it.
   */
  private JXPanel glassPane;

  private JXLayer layer;

  /**
   * Builds the dialog on the first call, and every later call returns that same instance, so the
   * list and the server reference are shared.
   */
  public static IPodUploadDialog getInstance()
  {
    if (instance == null)
      instance = new IPodUploadDialog();
    return instance;
  }

  private IPodUploadDialog()
  {
    super(FrameProvider.getFrame());
    initDialog(false);

    this.downloadList = new DownloadList(this);

    JScrollPane scrollPane = new JScrollPane(this.downloadList);
    scrollPane.setBorder(null);

    this.buttonPanel = new ButtonBar(ButtonBarSize.SMALL);

    this.clearButton = new ClearButton(this, "Clear");
    this.clearButton.putClientProperty("JComponent.sizeVariant", "small");
    this.clearButton.putClientProperty("JButton.buttonType","textured");

    Translator.getInstance().translateButton(this.clearButton, "filearchive/dialogs/dialog[@id='ipod_upload']/jbutton[@id='clear']");
    this.clearButton.addActionListener(new ClearActionListener(this));

    this.countLabel = Labels.createLabel("");

    this.buttonPanel.addLeft(this.countLabel);
    this.buttonPanel.addRight(this.clearButton);

    JPanel topPanel = new JPanel();
    setTitle(this.resources.getText("filearchive/dialogs/dialog[@id='ipod_upload']/title"));

    HeadlineLabel headerLabel = new HeadlineLabel(
      "Receiving Music...");

    this.resources.translateLabel(headerLabel, "filearchive/dialogs/dialog[@id='ipod_upload']/jlabel[@id='receiving_music']");
    headerLabel.setFont(AudioEngine2.getInstance().headlineFont);
    this.receiverCombo = new PresetComboBox(ListsEnum.values());
    this.receiverCombo
      .addItemListener(new ReceiverSelectionListener(this));

    topPanel.setLayout(new MigLayout("", 
      "[]10::push[]", "[]"));
    topPanel.add(headerLabel, "wmin 0");
    topPanel.add(this.receiverCombo, "");

    this.mainPanel = new JXPanel();
    this.mainPanel.setBackground(UIManager.getColor("List.background"));
    this.mainPanel.setOpaque(true);
    this.mainPanel.setLayout(new MigLayout(
      "flowy, gap 0, ins 0, w :500:", "[grow,fill]", 
      "[][fill,grow]"));
    this.mainPanel.add(topPanel, "growx");
    this.mainPanel.add(scrollPane, "grow, hmin 0");
    this.mainPanel.add(this.buttonPanel.getComponent(), "grow,dock south");

    buildGlassPane();
    setDialogContent(this.mainPanel, this.buttonPanel.getComponent(), this.clearButton);

    setMinimumSize(new Dimension(280, 190));
    setPreferredSize(new Dimension(500, 360));

    // This runs after the combo's item listener and the glass pane are both in place. A selection
    // change made here can therefore go through ReceiverSelectionListener to startRemoteControl
    // without meeting a null glass pane.
    loadReceiverSelection();
    addWindowListener(new UploadDialogWindowAdapter(this));
    setLocationRelativeTo(null);
  }

  private void buildContent()
  {
    this.downloadList = new DownloadList(this);

    JScrollPane scrollPane = new JScrollPane(this.downloadList);
    scrollPane.setBorder(null);

    this.buttonPanel = new ButtonBar(ButtonBarSize.SMALL);

    this.clearButton = new ClearButton(this, "Clear");
    this.clearButton.putClientProperty("JComponent.sizeVariant", "small");
    this.clearButton.putClientProperty("JButton.buttonType","textured");

    Translator.getInstance().translateButton(this.clearButton, "filearchive/dialogs/dialog[@id='ipod_upload']/jbutton[@id='clear']");
    this.clearButton.addActionListener(new ClearActionListener(this));

    this.countLabel = Labels.createLabel("");

    this.buttonPanel.addLeft(this.countLabel);
    this.buttonPanel.addRight(this.clearButton);

    JPanel topPanel = new JPanel();
    setTitle(this.resources.getText("filearchive/dialogs/dialog[@id='ipod_upload']/title"));

    HeadlineLabel headerLabel = new HeadlineLabel(
      "Receiving Music...");

    this.resources.translateLabel(headerLabel, "filearchive/dialogs/dialog[@id='ipod_upload']/jlabel[@id='receiving_music']");
    headerLabel.setFont(AudioEngine2.getInstance().headlineFont);
    this.receiverCombo = new PresetComboBox(ListsEnum.values());
    this.receiverCombo
      .addItemListener(new ReceiverSelectionListener(this));

    topPanel.setLayout(new MigLayout("", 
      "[]10::push[]", "[]"));
    topPanel.add(headerLabel, "wmin 0");
    topPanel.add(this.receiverCombo, "");

    this.mainPanel = new JXPanel();
    this.mainPanel.setBackground(UIManager.getColor("List.background"));
    this.mainPanel.setOpaque(true);
    this.mainPanel.setLayout(new MigLayout(
      "flowy, gap 0, ins 0, w :500:", "[grow,fill]", 
      "[][fill,grow]"));
    this.mainPanel.add(topPanel, "growx");
    this.mainPanel.add(scrollPane, "grow, hmin 0");
    this.mainPanel.add(this.buttonPanel.getComponent(), "grow,dock south");
  }

  /**
   * Builds the wait overlay: the translated please-wait message at 24 points, centred by push gaps
   * on both axes. It sits over a white painter at alpha 240 of 255, and the whole panel is drawn
   * at 80% opacity.
   */
  private void buildGlassPane() {
    this.glassPane = new JXPanel();
    this.glassPane.setBackground(Color.WHITE);

    this.glassPane.setLayout(new MigLayout(
      "fill, w 100%, h 100%", 
      "push[]push", "push[]push"));

    JLabel label = new JLabel(this.resources.getText("messages/message[@id='please_wait']"));
    label.setFont(label.getFont().deriveFont(24.0F));
    this.glassPane.add(label);

    this.glassPane.setAlpha(0.8F);

    RectanglePainter myRectanglePainter = new RectanglePainter(
      new Color(255, 255, 255, 240), Color.white);
    this.glassPane.setBackgroundPainter(myRectanglePainter);
    setGlassPane(this.glassPane);
  }

  final void setGlassPaneVisible(boolean value) {
    this.glassPane.setVisible(value);
  }

  /**
   * Creates the restart button and its panel on the first call only and returns the cached panel
   * after that. The button restarts the whole application through MainFrame.
   */
  private JPanel getRestartPanel() {
    if (this.restartPanel == null) {
      this.restartButton = new TextButton("Restart");
      this.restartButton.setOpaque(false);
      this.restartButton.addActionListener(new RestartActionListener(this));
      this.resources.translateButton(this.restartButton, "general/dialogs[@id='restart_um']/jbutton[@id='restart']");

      this.restartPanel = createButtonPanel();
      this.restartPanel.add(this.restartButton, "");
    }
    return this.restartPanel;
  }

  private static void restartApplication() {
    MainFrame.getInstance().restartApplication();
  }

  private void layoutContent() {
    setDialogContent(this.mainPanel, this.buttonPanel.getComponent(), this.clearButton);
  }

  private void clearDownloads()
  {
    this.downloadList.clearEntries();
  }

  /**
   * Server start or stop runs on its own thread so the event thread is not held up. The glass pane
   * is shown right after the thread starts, and the thread hides it once it has started or stopped
   * an existing server.
   */
  public final void startRemoteControl(boolean value)
  {
    RemoteControlThread remoteThread = new RemoteControlThread(this, value);
    remoteThread.start();
    setGlassPaneVisible(true);
  }

  /**
   * Shows, for example, "3 Downloads" for three rows and an empty label for zero. A non-empty list
   * also makes the dialog visible, so the first accepted upload brings it up, while an empty list
   * hides only the Clear button.
   */
  public final void updateDownloadCount() {
    int count = this.downloadList.getCount();
    if (count <= 0) this.countLabel.setText("");
    else {
      this.countLabel.setText(String.format("%d Downloads", new Object[] { 
        Integer.valueOf(count) }));
    }
    if (this.downloadList.getCount() > 0) {
      setVisible(true);
      this.clearButton.setVisible(true);
    } else {
      this.clearButton.setVisible(false);
    }
  }

  private void addDownload(DownloadEntry entry)
  {
    this.downloadList.addEntry(entry);
  }

  /**
   * When a server exists, calls its onTimeout with the entry's upload id before the row is dropped
   * from the list.
   */
  private void removeDownload(DownloadEntry entry) {
    if (this.remoteControl != null) {
      UploadItem uploadItem = entry.item;
      this.remoteControl.onTimeout(uploadItem.uploadId);
    }
    this.downloadList.removeEntry(entry);
  }

  /**
   * Returns without doing anything when no row is selected. Otherwise it treats the selected value
   * as a DownloadEntry.
   */
  public final void removeSelected() {
    Object selectedValue = this.downloadList.getSelectedValue();
    if (selectedValue == null) {
      return;
    }
    DownloadEntry entry = (DownloadEntry)selectedValue;
    removeDownload(entry);
  }

  /**
   * Restores the receiver list stored in SystemPreferences. saveReceiverSelection writes it back
   * when the window is closing.
   */
  private void loadReceiverSelection() {
    ListsEnum listID = SystemPreferences.getInstance().getMusicReceiverList();
    this.receiverCombo.setSelectedItem(listID);
  }

  public final void saveReceiverSelection() {
    SystemPreferences.getInstance().setMusicReceiverList(
      (ListsEnum)this.receiverCombo.getSelectedItem());
  }

  /**
   * Request events and answered events are tested in separate if statements. Started, progress and
   * finished events form one else-if chain after them.
   */
  @Override
  public final void onEvent(ServerEvent event) {
    if ((event instanceof UploadAnsweredEvent)) {
      UploadAnsweredEvent evt = (UploadAnsweredEvent)event;
      UploadItem uploadItem = evt.item;
      long answer = evt.answer;
      // Only accepted music uploads get a row. A progress of -1 marks a row that is accepted but
      // not yet started, until UploadStartedEvent sets it to 0.
      if (answer == UploadAnswer.ANSWER_ACCEPTED) {
        if ((uploadItem instanceof MusicItem)) {
          MusicItem musicItem = (MusicItem)uploadItem;
          DownloadEntry entry = new DownloadEntry(musicItem);
          entry.progress = -1.0D;
          this.downloadList.addEntry(entry);
        }
      }
    }
    if ((event instanceof UploadRequestEvent)) {
      UploadRequestEvent evt = (UploadRequestEvent)event;
      UploadItem uploadItem = evt.item;

      if ((uploadItem instanceof MusicItem)) {
        MusicItem item = (MusicItem)uploadItem;

        new DownloadEntry(item);
        // Receiving counts as on for every selected list except LIST_NONE, the same test that
        // ReceiverSelectionListener uses to start or stop the server.
        boolean isReceiving = this.receiverCombo
          .getSelectedItem() != ListsEnum.LIST_NONE;

        // Accept the upload only while receiving is on and the file fits on disk
        if (isReceiving) {
          File baseDir = SystemPreferences.getInstance()
            .getIPodDownloadsDirectory();
          // freeSpace holds getUsableSpace and fullSpace holds getFreeSpace. The size check below
          // uses freeSpace.
          long freeSpace = baseDir.getUsableSpace();
          long fullSpace = baseDir.getFreeSpace();

          System.out.println("freeSpace = " + fullSpace);
          System.out.println("usableSpace = " + freeSpace);

          // Rejected only when the file is larger than freeSpace. For example, 500 bytes against
          // 400 free is rejected, while an exact fit is accepted.
          if (uploadItem.fileLength > freeSpace) {
            System.out.println("kein Platz zur Verf\u00fcgung");
            RemoteControlServer.getInstance().answerUploadRequest(
              evt, UploadAnswer.ANSWER_REJECTED);
          } else {
            RemoteControlServer.getInstance().answerUploadRequest(
              evt, UploadAnswer.ANSWER_ACCEPTED);
          }
        } else {
          // With receiving off the answer is DEFERRED. Only the size check above can give
          // REJECTED.
          RemoteControlServer.getInstance().answerUploadRequest(
            evt, UploadAnswer.ANSWER_DEFERRED);
        }
      }
    }
    if ((event instanceof UploadStartedEvent)) {
      UploadStartedEvent evt = (UploadStartedEvent)event;
      UploadItem uploadItem = evt.item;

      if ((uploadItem instanceof MusicItem)) {
        // Finds, by upload id, the row created when this upload was accepted, and moves its
        // progress from -1 to 0.
        DownloadEntry item = this.downloadList
          .findEntry(evt.item.uploadId);
        item.progress = 0.0D;
      }
    } else if ((event instanceof UploadProgressEvent)) {
      UploadProgressEvent evt = (UploadProgressEvent)event;

      DownloadEntry item = this.downloadList
        .findEntry(evt.item.uploadId);
      // Progress for an upload that has no row is dropped. Otherwise only that row's cell is
      // repainted.
      if (item == null) return;
      item.progress = evt.progress;
      item.received = evt.received;
      this.downloadList.repaintEntry(item);
    } 
    else if ((event instanceof UploadFinishedEvent)) {
      UploadFinishedEvent evt = (UploadFinishedEvent)event;
      UploadItem uploadItem = evt.item;

      if ((uploadItem instanceof MusicItem)) {
        DownloadEntry item = this.downloadList
          .findEntry(evt.item.uploadId);
        // Marks the row as complete by setting received to the entry's full size before it is
        // repainted.
        item.received = item.getSize();

        this.downloadList.repaintEntry(item);
        List files = new ArrayList();
        // The finished item is parsed anew from start_upload; only it knows the file.
        files.add(evt.item.file);
        ListsEnum receiverList = (ListsEnum)this.receiverCombo.getSelectedItem();
        // A null selection or LIST_ONLY_TO_IPOD_GROUP only refreshes the import service. The four
        // playlist choices append the file to the matching deck, waitlist or wishlist model, and
        // any other value does nothing further.
        if ((receiverList == null) || (receiverList.equals(ListsEnum.LIST_ONLY_TO_IPOD_GROUP))) {
          ImportService.getInstance().refresh();
        } else {
          PlaylistModel playlist = null;
          if (receiverList.equals(ListsEnum.LIST_PLAYLIST1))
            playlist = PlayerManager.getInstance().getDeck(1).getPlaylistPanel()
              .getModel();
          else if (receiverList.equals(ListsEnum.LIST_PLAYLIST2))
            playlist = PlayerManager.getInstance().getDeck(2).getPlaylistPanel()
              .getModel();
          else if (receiverList.equals(ListsEnum.LIST_WAITLIST))
            playlist = AppContext.getInstance().waitlist.getView().getQueueModel();
          else if (receiverList.equals(ListsEnum.LIST_WISHLIST))
            playlist = AppContext.getInstance().wishlist.getView().getModel();
          if (playlist != null)
            playlist.addFiles(files, false, new Runnable[0]);
        }
      }
    }
  }

  /**
   * Carries out the same finishing steps as the UploadFinishedEvent branch of onEvent. It takes
   * the file from the looked-up row's item rather than from the event.
   */
  private void handleCompletedEvent(UploadFinishedEvent event)
  {
    DownloadEntry item = this.downloadList
      .findEntry(event.item.uploadId);
    item.received = item.getSize();

    this.downloadList.repaintEntry(item);
    List files = new ArrayList();
    files.add(item.item.file);
    ListsEnum receiverList = (ListsEnum)this.receiverCombo.getSelectedItem();
    if ((receiverList == null) || (receiverList.equals(ListsEnum.LIST_ONLY_TO_IPOD_GROUP))) {
      ImportService.getInstance().refresh();
    } else {
      PlaylistModel playlist = null;
      if (receiverList.equals(ListsEnum.LIST_PLAYLIST1))
        playlist = PlayerManager.getInstance().getDeck(1).getPlaylistPanel()
          .getModel();
      else if (receiverList.equals(ListsEnum.LIST_PLAYLIST2))
        playlist = PlayerManager.getInstance().getDeck(2).getPlaylistPanel()
          .getModel();
      else if (receiverList.equals(ListsEnum.LIST_WAITLIST))
        playlist = AppContext.getInstance().waitlist.getView().getQueueModel();
      else if (receiverList.equals(ListsEnum.LIST_WISHLIST))
        playlist = AppContext.getInstance().wishlist.getView().getModel();
      if (playlist != null)
        playlist.addFiles(files, false, new Runnable[0]);
    }
  }
}
