/*
 * Previews audio tracks in a single shared panel shown inside an undecorated dialog, with its own
 * preview engine that is set apart from the mixer output. Play requests arrive as type-24
 * PlayerEvents on the EventBus, whether fired by requestPlay, by moveSelection or by other
 * senders. playerStateChanged then decides whether to start a track, switch to another one, or
 * stop and hide the dialog. While a track plays, a repeating 55 ms Swing timer runs and
 * updateProgress mirrors the engine position into the slider and the time labels; reaching the end
 * restarts the current item. The state, currentItem, previewItem, activeSource and sourceList
 * fields are shared across these paths. SystemPreferences supplies the soundcard, the pin state
 * and the last dialog location.
 */
package solvato;

import com.sun.jna.platform.WindowUtils;
import com.solvato.preferences.SystemPreferences;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Window;
import java.awt.geom.RoundRectangle2D;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.PreferenceChangeEvent;
import java.util.prefs.PreferenceChangeListener;

import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.WindowConstants;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXLabel;
import org.jdom.Element;

public final class PreviewPlayer extends JPanel implements PreferenceChangeListener, PlayerStateListener {
    /**
     * Values 0, 1 and 2 are also used as literal cases in handleItemRequest, so changing them here
     * means changing that switch too.
     */
    private static int STATE_STOPPED = 0;
    private static int STATE_PLAYING = 1;
    private static int STATE_CUEING = 2;
    /**
     * Created lazily by getInstance; isInstantiated only reports whether that has happened yet.
     */
    private static PreviewPlayer instance;
    
    /**
     * Created in the constructor as a preview engine; every open, load, play, stop and position
     * call goes through it.
     */
    PlayerEngine engine;
    /**
     * Track last handed to play or startItem; handleItemRequest compares a request against it to
     * decide between playing and stopping.
     */
    Track2 currentItem;

    private int state = STATE_STOPPED;

    ProgressSlider progressSlider;
    private TimeLabel timeRemainingLabel;
    private TimeLabel elapsedLabel;
    
    private Timer updateTimer;
    Logger logger;

    Skin skin;
    JPanel timePanel;
    private DataTable sourceList;
    private SourceComponent playButton;
    JXLabel trackLabel;
    SourceComponent optionsButton;
    Point pinnedLocation;
    Point screenLocation;
    private SourceComponent loopToggle;
    /**
     * Track the dialog is showing; a request for the same track while the dialog is visible stops
     * and hides the player instead of restarting it.
     */
    Track2 previewItem;
    JDialog playerDialog;
    SystemPreferences preferences;
    /**
     * Model row carried by the last type-24 event, or -1 until one arrives.
     */
    private int lastRow = -1;
    WaveformView waveform;
    SourceComponent pinCheckBox;
    private SelectableControl rewindButton;
    private SelectableControl fastForwardButton;  
    /**
     * One-shot 500 ms timer built on first use by restartHideTimer.
     */
    Timer hideTimer;
    /**
     * Component that sent the last play event, either a DataTable or a SourceComponent that is
     * cast to ObservableButton.
     */
    Object activeSource;
    /**
     * Set to true when the previous source was a SourceComponent; while it is true, moveSelection
     * ignores next and previous requests.
     */
    boolean switching = false;
    SelectableControl nextButton;
    SelectableControl prevButton;
    private JTable activeTable = null;

    /**
     * Synchronized lazy creation. The first call runs the constructor, which builds the engine,
     * the components and the dialog.
     */
    public static synchronized PreviewPlayer getInstance() {
        if (instance == null) {
            instance = new PreviewPlayer();
        }
        return instance;
    }
    
    /**
     * Checks if preview player is instantiated.
     * @return true if instantiated.
     */
    public static boolean isInstantiated() {
        if (instance != null) {
            return true;
        } else {
            return false;
        }
        
    }

    private PreviewPlayer() {

        logger = Logger.getLogger(this.getClass().getName());

        this.preferences = SystemPreferences.getInstance();
        
        skin = Skin.getInstance();

        try {
            // Subscribes to type 24, the play requests that playerStateChanged handles; if this
            // fails, the error is printed and construction goes on.
            EventBus.getInstance().addListener(this, 24);
        } catch (PrioException e) {
            e.printStackTrace();
        }
        

        // Lets preferenceChange move the engine to a new soundcard when the preview soundcard
        // setting changes.
        SystemPreferences.getInstance().addPreferencesChangeListener(this);

        this.engine = AudioDevices.getInstance().createPreviewEngine();
       

        // The preview and mixer-output flags are set before initialize(); the soundcard, buffer
        // size and channel are set after it.
        engine.setPreviewMode(true);
        engine.setMixerOutput(false);
        engine.initialize();
        // The same preferred card is used for both setSoundcard and setOutputSoundcard, as
        // preferenceChange also does.
        int soundcard = SystemPreferences.getInstance().getPreviewPlayerSoundcard();
        engine.setSoundcard(soundcard);
        engine.setOutputSoundcard(soundcard);
        engine.setBufferSize(10000);
        engine.setChannel(0);


        this.createTimer(55);



        // initComponents creates playerDialog through showInFrame, so the saved location can only
        // be applied after this call.
        initComponents();
        
        if (this.playerDialog != null && this.preferences.getLastPreviewPlayerLocation() != null) {
            this.playerDialog.setLocation(this.preferences.getLastPreviewPlayerLocation());
        }
        
        // Loads the waveform state that hidePlayer saves with saveState.
        if (waveform != null) {
            waveform.readState();
        }
    }

    /**
     * Returns true only while the engine is actually playing; a stopped player gives false even if
     * obj is the previewed track.
     */
    public final boolean isCurrent(Track2 obj) {
    	if (this.engine.isPlaying() && (this.previewItem != null) && this.previewItem.equals(obj)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Coalescing merges queued ticks when the event thread falls behind, and an initial delay of 0
     * fires the first tick as soon as the timer starts.
     */
    private void createTimer(int i) {
        this.updateTimer = new Timer(55, new TimerTickListener(this));
        this.updateTimer.setCoalesce(true);
        this.updateTimer.setInitialDelay(0);
    }

    /**
     * The percentage is cut to an int, so 42.9 shows as 42.
     */
    private void setProgress(double f) {
        progressSlider.setIgnoreRepaint(true);
        progressSlider.setValue((int) f);
    }

    /**
     * Passes reset=true so that clearing the display can never trigger restartCurrent.
     */
    private synchronized void resetTime() {
        updateTimeDisplay(0, true);
        setProgress(0);
    }

    /**
     * Reads position and length, then refreshes the labels; that step may restart the track at its
     * end. Because of that, the position is read again before testing for the end. Otherwise the
     * slider gets pos*100/len: for example 30000 of 120000 gives 25. A length of 0 with position 0
     * counts as finished, so no division happens.
     */
    public final boolean updateProgress() {
        long pos = engine.getPosition();
        long len = engine.getLength();
        updateTimeDisplay(pos, false);
        pos = engine.getPosition();
        boolean finished = pos >= len;
        
        if (!finished) {
        	double f = 0;
            if (len != 0) {
                f = (((double) pos) * 100) / len;
            }
            setProgress(f);
        }

        return finished;
    }

    /**
     * Clamps the position to the track length so the remaining time never goes below zero. It then
     * formats both times as minutes, seconds and hundredths.
     */
    private synchronized void updateTimeDisplay(final long position, boolean reset) {
        long len = -1;
        if (this.engine != null) {
            len = this.engine.getLength();
        }
        long pos = position;
        if (pos >= len) {
            pos = this.engine.getLength();
        }
        long rem = this.engine.getLength() - pos;

        // When not resetting, reaching the end while playing or cueing loops the track through
        // restartCurrent.
        if (!reset) {
            // at the end of the track the current item is started again from the beginning
            if (pos >= len && (this.state != STATE_STOPPED)) {
                restartCurrent();
            }
        }

        // Example: rem=83456 ms gives 83456/1000/60=1, 83456/1000%60=23 and (83456/10)%100=45,
        // which prints as -01:23:45.
        final String star = String.format("-%02d:%02d:%02d", rem / 1000 / 60, rem / 1000 % 60, (rem / 10) % 100);
        final String plus = String.format(" %02d:%02d:%02d", pos / 1000 / 60, pos / 1000 % 60, (pos / 10) % 100);

        timeRemainingLabel.setText(star);
        elapsedLabel.setText(plus);
    }
    


    /**
     * Builds every control, each wired to a listener that holds this player. It places them at
     * fixed pixel positions, with separate offsets for Mac. It then creates the dialog and applies
     * the skin.
     */
    private void initComponents() {

        this.setOpaque(false);

        // Only the play button is placed in this group.
        final ButtonGroup group = new ButtonGroup();

        // Selected by play and cleared by stop.
        this.loopToggle = new LoopToggle(this);
        this.loopToggle.addItemListener(new LoopListener(this));

        this.elapsedLabel = new TimeLabel();
        this.elapsedLabel.setText("00:00:00");
        this.elapsedLabel.setVerticalAlignment(SwingConstants.CENTER);
        this.elapsedLabel.setSkinKey("filearchive,previewplayer,label", "time1");

        this.timeRemainingLabel = new TimeLabel();
        this.timeRemainingLabel.setText("00:00:00");
        this.timeRemainingLabel.setVerticalAlignment(SwingConstants.CENTER);
        this.timeRemainingLabel.setSkinKey("filearchive,previewplayer,label", "time2");

        this.progressSlider = new ProgressSlider(this);
        // The slider is 13 px high on Mac and 6 px elsewhere.
        if (OperatingSystem.isMac()) {
            this.progressSlider.setPreferredSize(new Dimension(136, 13));
        	} else {
        		this.progressSlider.setPreferredSize(new Dimension(136, 6));
            }

        
        this.rewindButton = new RewindButton(this);               
        this.rewindButton.skinItNew("filearchive/previewplayer/jbutton[@id='fb']");
        this.rewindButton.setEnableMultiFire(true);
        this.rewindButton.setMargin(new Insets(0, 0, 0, 0));
        this.rewindButton.addActionListener(new RewindListener(this));
        
        this.fastForwardButton = new FastForwardButton(this);
        this.fastForwardButton.skinItNew("filearchive/previewplayer/jbutton[@id='ff']");
        this.fastForwardButton.setEnableMultiFire(true);
        this.fastForwardButton.setMargin(new Insets(0, 0, 0, 0));
        this.fastForwardButton.addActionListener(new FastForwardListener(this));
                     
        this.nextButton = new NextButton(this);
        this.nextButton.skinItNew("filearchive/previewplayer/jbutton[@id='next']");
        this.nextButton.setEnableMultiFire(true);
        this.nextButton.setMargin(new Insets(0, 0, 0, 0));
        this.nextButton.addActionListener(new NextListener(this));
        
        this.prevButton = new PrevButton(this);
        this.prevButton.skinItNew("filearchive/previewplayer/jbutton[@id='prev']");
        this.prevButton.setEnableMultiFire(true);
        this.prevButton.setMargin(new Insets(0, 0, 0, 0));
        this.prevButton.addActionListener(new PrevListener(this));

        this.playButton = new PlayButton(this);
        group.add(this.playButton);
        this.playButton.setOpaque(false);
        this.playButton.addActionListener(new PlayListener(this));

        this.optionsButton = new OptionsButton(this);
        this.optionsButton.setComponentPopupMenu(new OptionsPopupMenu(this, this.optionsButton));
        this.optionsButton.addItemListener(new OptionsListener(this));


        this.trackLabel = new TrackLabel(this, "Track");
        this.trackLabel.addMouseListener(new TrackMouseListener(this));
        this.trackLabel.addMouseMotionListener(new TrackMotionListener(this));
        this.trackLabel.setForeground(Color.white);
        this.trackLabel.setHorizontalAlignment(SwingConstants.LEFT);
        this.trackLabel.setMaximumSize(new Dimension(305, 13));
        this.trackLabel.setMinimumSize(new Dimension(305, 13));

        

        // Two columns at preferred size for the elapsed and remaining labels, centred vertically
        // by the push rows.
        this.timePanel = new TimePanel(this, new MigLayout("insets 0 0 0 0", "[pref!] [pref!]", "push[]push "));
        this.timePanel.setOpaque(false);
       
        
        this.waveform = new WaveformView(engine);
        this.waveform.addMouseListener(new WaveformMouseListener(this));
        this.waveform.setVisible(false);

        this.pinCheckBox = new PinCheckBox(this);
        this.pinCheckBox.addItemListener(new PinListener(this));

        
        setLayout(new MigLayout(" insets 5 5 5 5,   fill",
                " 0! [15!] 4! [185!]4![35!]4![80!]4![15! , center] ",
                "0! [15!] 4! [15!] 0!"));

        
        // Only the gap before the remaining-time label differs: 0 on Mac and 8 elsewhere.
        if (OperatingSystem.isMac()){
        timePanel.add(elapsedLabel, "cell 0 0 ,center   ");
        timePanel.add(timeRemainingLabel, "cell 1 0, center , gapleft 0 ");
        }else {
        timePanel.add(elapsedLabel, "cell 0 0 ,center   ");    
        timePanel.add(timeRemainingLabel, "cell 1 0, center , gapleft 8 ");
        }
        
      
        
        LayoutHelper helperT = new LayoutHelper();
        helperT.apply((MigLayout) this.getLayout(), this.timePanel);
        LayoutHelper helperX = new LayoutHelper();
        helperX.apply((MigLayout) this.getLayout(), this.trackLabel);
        
        // Positions are absolute pixels inside the panel. The waveform sits where the prev, next
        // and time controls sit, and setWaveformMode shows one group or the other.
        if (OperatingSystem.isMac()) {
        add(playButton, "pos 5 5");        
        add(trackLabel, "pos 28 6");
        add(optionsButton, "pos 332 8");    
        add(progressSlider, "pos 28 26 , h 10!, width 119! ");       
        add(rewindButton, "pos 154  24");
        add(fastForwardButton, "pos 172  24");
        add(prevButton, "pos 194  24");
        add(nextButton, "pos 213  24");        
        add(timePanel, "pos 230 26");
        add(loopToggle, "pos 5 24");
        add(pinCheckBox, "pos 332 26");
        add(waveform, "gap 3 , pos 193 24");     
        } else {
        add(playButton, "pos 5 5");        
        add(trackLabel, "pos 28 6");
        add(optionsButton, "pos 336 6");    
        add(progressSlider, "pos 28 26 , h 10!, width 119! ");       
        add(rewindButton, "pos 156  24");
        add(fastForwardButton, "pos 173  24");
        add(prevButton, "pos 194  24");
        add(nextButton, "pos 213  24");              
        add(timePanel, "pos 234 26");
        add(loopToggle, "pos 5 24");
        add(pinCheckBox, "pos 336 26");
        add(waveform, "gap 3 , pos 193 24");     
        }
          


        timePanel.setOpaque(false);

        // Must come after all children are added, because showInFrame sizes the dialog from
        // getPreferredSize.
        showInFrame(MainFrame.getInstance());

        // Applies the skin now that the skin field and all children exist.
        updateUI();
    }

    /**
     * Acts only when the source is a DataTable. It moves the view selection one row with
     * wrap-around: with 5 rows, row 4 forward goes to 0, and row 0 backward goes to 4. With
     * nothing selected (-1), forward picks 0 and backward picks the last row. The new row is
     * converted to a model row before the track is looked up, and a play event is sent rather than
     * calling play directly.
     */
    void moveSelection(boolean forward) {
        if (this.switching) {
            return;
        }
        if (this.activeSource instanceof DataTable) {
            final DataTable tab = (DataTable) this.activeSource;
            int row = tab.getSelectedRow();
            if (forward) {
                row++;
            } else {
                row--;
            }
            int total = tab.getRowCount();
            if (total == 0) {
                return;
            }
            
            // With a single row the same track comes back, and clearing previewItem makes
            // playerStateChanged restart it rather than treat it as a repeat that stops and hides.
            if (total == 1) {
                this.previewItem = null;
            }
            
            if (row >= total) {
                row = 0;         
            } else if (row < 0) {
                row = total - 1;
            }
            
                tab.selectRow(row);
                final int modelRow = tab.convertRowIndexToModel(row);
                final Track2 trackToSend = tab.getItemAt(modelRow);
                
                EventBus.getInstance().fireEvent(new PlayerEvent(24, new PlayerEventData(trackToSend, tab, modelRow)));                       
        }
        
        
        
    }
    
    /**
     * Waveform mode hides the time panel and the prev and next buttons that share its space, and
     * keeps the pin checkbox selection equal to the mode.
     */
    void setWaveformMode(boolean enabled) {
        this.timePanel.setVisible(!enabled);
        this.nextButton.setVisible(!enabled);
        this.prevButton.setVisible(!enabled);
        
        this.waveform.setVisible(enabled);
        if (enabled != this.pinCheckBox.isSelected()) {
            this.pinCheckBox.updateSelection(enabled, true);
        }
    }
    
    /**
     * restart resets the countdown, so repeated calls keep postponing the single 500 ms firing.
     */
    void restartHideTimer() {
        if (this.hideTimer == null) {
            this.hideTimer = new Timer(500, new HideTimerListener(this));
            this.hideTimer.setRepeats(false);
        }
        
        this.hideTimer.restart();
    }
    
    /**
     * Only children present at the time of the call get a listener, and each call adds another one
     * to each child.
     */
    private void addChildMouseListeners() {
        for (Component comp : getComponents()) {
            comp.addMouseListener(new ChildMouseListener(this));
        }
    }

    private void reattachToFrame() {
        showInFrame(MainFrame.getInstance());
    }

    /**
     * Replaces any earlier dialog with a new undecorated one owned by frame. DO_NOTHING_ON_CLOSE
     * ignores window close requests, so the dialog is hidden only through hidePlayer. Adding this
     * panel moves it out of the old dialog, and the size is taken from the panel's preferred size.
     */
    private void showInFrame(JFrame frame) {
        if (this.playerDialog != null) {
            this.playerDialog.dispose();
        }
        this.playerDialog = new JDialog(frame);
        this.playerDialog.setName("PreviewPlayerFrame");

        this.playerDialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        this.playerDialog.setUndecorated(true);
        this.playerDialog.setBackground(AudioEngine2.DIALOG_BACKGROUND);       
        this.playerDialog.add(this);

        this.playerDialog.setSize(getPreferredSize());
    }

    /**
     * Does nothing unless the engine is playing, so state and labels stay unchanged when already
     * stopped. Otherwise it stops and unloads the engine and stops the update timer. It then
     * clears the display, the loop toggle and any button source, and finally queues an item
     * refresh.
     */
    public final void stop() {
        if ((this.engine != null) && this.engine.isPlaying()) {
            this.engine.stopPlayback();
            this.engine.unload();
            resetTime();
            this.state = STATE_STOPPED;
            this.updateTimer.stop();
            // Waits until the timer reports it is no longer running before writing the final reset
            // text.
            while (this.updateTimer.isRunning()) {
                try {
                    Thread.sleep(1);
                } catch (InterruptedException e) {
                	this.logger.log(Level.WARNING, "", e);
                }
            }
            
            this.updateTimeDisplay(0, true);
            this.elapsedLabel.repaint();
            this.timeRemainingLabel.repaint();
            
            this.loopToggle.updateSelection(false, true);
            
            if (this.activeSource instanceof ObservableButton) {
                ((ObservableButton) this.activeSource).setSelected(false);
            }
            notifyItemChanged();
        }
    }

    private Track2 getCurrentItem() {
        return this.currentItem;
    }

    public final int getState() {
        return this.state;
    }

    private void setState(int i) {
        this.state = i;
    }

    public final PlayerEngine getEngine() {
        return this.engine;
    }

    public final ProgressSlider getProgressSlider() {
        return this.progressSlider;
    }


    /**
     * Looks the row up directly in sourceList; a row without a track stops playback.
     */
    private void playRow(int row) {
        final Track2 track = this.sourceList.getItemAt(row);
        if (track != null) {
            play(track);
        } else {
            stop();
        }
    }

    void playFirst() {
        final Track2[] itemArray = this.sourceList.getItems();
        if ((itemArray != null) && (itemArray.length > 0)) {
            play(itemArray[0]);
        } else {
            stop();
        }
    }

    /**
     * The cue flag picks CUEING or PLAYING, and the source table is told which item is playing.
     */
    private void startPlayback(boolean cue) {
        this.updateTimer.start();            
        this.engine.setCue(cue);
        if (cue) {
            this.state = STATE_CUEING;          
        } else {
            this.state = STATE_PLAYING;           
        }
        this.sourceList.setPlayingItem(this.currentItem);
        
    }

    /**
     * A null track is ignored. A different track is first cued and marked CUEING, but state ends
     * as PLAYING once engine.play has been called. ItemChangeRunnable is queued on the event
     * thread, so it runs after this method returns when called from there. The slider is set back
     * to 0 before the timer starts ticking.
     */
    void play(Track2 desc) {
        if (desc == null) {
            return;
        }    
        if (this.loopToggle.isSelected() == false) {
            this.loopToggle.setSelected(true);
        }
        if ((this.currentItem == null) || !this.currentItem.equals(desc)) {
            this.engine.setCue(true);
            this.state = STATE_CUEING;
            this.currentItem = desc;
        }

        this.currentItem = desc;

        SwingUtilities.invokeLater(new ItemChangeRunnable(this));

        this.engine.open(this.currentItem.getPath());
        this.progressSlider.setPlayPosition(0);

        this.updateTimer.start();

        this.engine.play();
        this.state = STATE_PLAYING;
        notifyItemChanged();

    }

    /**
     * Only a request for the current track while PLAYING stops playback; every other combination
     * plays the requested track. In the PLAYING case trackToPlay is dereferenced, so it must not
     * be null.
     */
    public final void handleItemRequest(Track2 trackToPlay) {
        switch (this.state) {
            case 0: // STOPPED
                play(trackToPlay);
                break;
            case 1: // PLAYING                
                if (!trackToPlay.equals(this.currentItem)) {
                    play(trackToPlay);
                } else {
                    stop();
                }
                break;
            case 2: // CUING
                play(trackToPlay);
                break;
            default:
                break;
        }
        
    }

    /**
     * Reacts only to the pp.soundcard key and reads the value from SystemPreferences rather than
     * from the event. reopenSoundcard then applies the new card.
     */
    @Override
    public final void preferenceChange(PreferenceChangeEvent pce) {
        if (pce.getKey().equals("pp.soundcard")) {
            int soundcard = SystemPreferences.getInstance().getPreviewPlayerSoundcard();
            this.engine.setSoundcard(soundcard);
            this.engine.setOutputSoundcard(soundcard);
            this.engine.reopenSoundcard();

        }
    }

    /**
     * Looks up the previewplayer element of the skin and hands it, together with this panel, to
     * SkinParser.
     */
    private void skinPlayer() {
        if (this.skin == null) {
        	this.logger.warning("No skin loaded!");
            return;
        }
        this.logger.info("Skinning PreviewPlayer...");
        final Element skinElement = this.skin.getElement("filearchive/previewplayer");
        
        SkinParser.apply(skinElement, this);
    }
    
    @Override
    public final void updateUI() {
        super.updateUI();
        // JPanel's constructor calls updateUI before the fields are assigned, so skin is still
        // null then and skinning is skipped.
        if (this.skin != null) {
            this.skinPlayer();
        }
    }

    private JTable getActiveTable() {
        return this.activeTable;
    }

    private void setActiveTable(JTable tab) {
        this.activeTable = tab;

    }

    /**
     * For type 24 with a track, it settles which source is active and moves the dialog to that
     * source's window if needed. A new track starts in a visible dialog, a repeated track stops
     * and hides it, and a hidden dialog is filled and shown. A type-24 event without a track hides
     * the player. Type 27 hides it unless the player is pinned or the event data is Boolean true.
     */
    @Override
    public final void playerStateChanged(PlayerEvent e) {
        if (e.type == 24) {
            PlayerEventData playerEventData = (PlayerEventData) e.data;
            if (playerEventData != null && playerEventData.track != null) {
                if (this.activeSource != null && this.activeSource instanceof SourceComponent) {
                    if (playerEventData.source instanceof SourceComponent) {
                        // Two SourceComponents are compared by their names parsed as integers, so
                        // those names must be numeric strings; the old one is deselected unless
                        // the numbers match.
                        int activeSourceNumber = Integer.valueOf(((ObservableButton) this.activeSource).getName());
                        int incomingSourceNumber = Integer.valueOf(((ObservableButton) playerEventData.source).getName());
                        if (incomingSourceNumber != activeSourceNumber) {
                        	((ObservableButton) this.activeSource).setSelected(false);
                        }
                    } else {
                    	((ObservableButton) this.activeSource).setSelected(false);
                    }
                    // switching becomes true whenever the previous source was a SourceComponent,
                    // whatever the new source is.
                    this.switching = true;
                } else {
                    this.switching = false;
                }
                
                this.activeSource = playerEventData.source;
                this.lastRow = playerEventData.row;
                if (playerEventData.track != null && this.activeSource != null) {
                    final Window playerWindow = SwingUtilities.getWindowAncestor((Component) this.activeSource);
                    final Window dialogWindow = SwingUtilities.getWindowAncestor(this.playerDialog);
                    if (playerWindow != null && dialogWindow != null) {
                        // When the source lives in another window, the dialog is rebuilt with that
                        // window as owner; the cast means that window must be a JFrame.
                        if (!playerWindow.equals(dialogWindow)) {
                            if (this.playerDialog.getParent() != null) {
                                this.playerDialog.getParent().remove(this.playerDialog);
                            }
                            showInFrame((JFrame) playerWindow);
                        }
                    }
                    // Only a DataTable source provides a source list.
                    if (playerEventData.source instanceof DataTable) {
                        this.sourceList = (DataTable) playerEventData.source;
                    } else {
                        this.sourceList = null;
                    }
                    if (this.playerDialog.isVisible()) {
                        // The dialog follows the event location only while unpinned; a pinned
                        // dialog stays where it is.
                        if (this.previewItem == null || !this.previewItem.equals(playerEventData.track)) {
                            startItem(playerEventData.track);
                            if (!this.preferences.getPreviewPlayerPinState()) {
                                this.playerDialog.setLocation(playerEventData.location);
                            }
                        } else {
                            stop();
                            hidePlayer();
                        }
                    } else {
                        applyItem(playerEventData);
                        positionWindow(playerEventData);
                    }
                    // Focuses the source table and reapplies its current selection; a TrackTable
                    // gets focus but keeps its selection untouched.
                    int selectedRow = this.sourceList != null ? this.sourceList.getSelectedRow() : -1;
                    if (this.sourceList != null) {
                        this.sourceList.requestFocus();
                        if (!(this.sourceList instanceof TrackTable)) {
                            this.sourceList.selectRow(selectedRow);
                        }
                    }
                    this.activeTable = this.sourceList;
                }
            } else {
                hidePlayer();
            }
        } else if (e.type == 27) {
            boolean keepOpen = false;
            if (e.data != null) {
                // Data other than null must be a Boolean here; true keeps the dialog open.
                keepOpen = (Boolean) e.data;
            }
           if (!this.preferences.getPreviewPlayerPinState() && !keepOpen) {            
               hidePlayer();
            }
        }
    }

    /**
     * Follows the same path as the type-24 branch of playerStateChanged, but it does not record
     * lastRow. It also casts the source to DataTable without checking, so the source must be one.
     */
    private void selectSource(PlayerEventData playerEventData) {
        if (this.activeSource != null && this.activeSource instanceof SourceComponent) {
            if (playerEventData.source instanceof SourceComponent) {
                int activeSourceNumber = Integer.valueOf(((ObservableButton) this.activeSource).getName());
                int incomingSourceNumber = Integer.valueOf(((ObservableButton) playerEventData.source).getName());
                if (incomingSourceNumber != activeSourceNumber) {
                	((ObservableButton) this.activeSource).setSelected(false);
                }
                } else {
                	((ObservableButton) this.activeSource).setSelected(false);
                }
            this.switching = true;
            } else {
                this.switching = false;
            }
        
        this.activeSource = playerEventData.source;
        if (playerEventData.track != null && this.activeSource != null) {
            final Window playerWindow = SwingUtilities.getWindowAncestor((Component) this.activeSource);
            final Window dialogWindow = SwingUtilities.getWindowAncestor(this.playerDialog);
            if (playerWindow != null && dialogWindow != null) {
                if (!playerWindow.equals(dialogWindow)) {
                    if (this.playerDialog.getParent() != null) {
                        this.playerDialog.getParent().remove(this.playerDialog);
                    }
                    showInFrame((JFrame) playerWindow);
                }
            }
            this.sourceList = (DataTable) playerEventData.source;
            if (this.playerDialog.isVisible()) {
                if (this.previewItem == null || !this.previewItem.equals(playerEventData.track)) {
                    startItem(playerEventData.track);
                    if (!this.preferences.getPreviewPlayerPinState()) {
                        this.playerDialog.setLocation(playerEventData.location);
                    }
                } else {
                    stop();
                    hidePlayer();
                }
            } else {
                applyItem(playerEventData);
                positionWindow(playerEventData);
            }
            int selectedRow = this.sourceList.getSelectedRow();
            if (this.sourceList != null || selectedRow != -1) {
                this.sourceList.requestFocus();
                if (!(this.sourceList instanceof TrackTable)) {
                    this.sourceList.selectRow(selectedRow);
                }
            }
            this.activeTable = this.sourceList;
        }
    }

    /**
     * Rewinds to 0 before startItem, so startItem reads 0 back; with keep-playing-on-change
     * enabled, the reload therefore starts at the beginning.
     */
    private void restartCurrent() {
        this.engine.setRelativePosition(0f);
        startItem(this.currentItem);
    }
    
    /**
     * Reads the relative position before loading the new file. With keep-playing-on-change
     * enabled, the new track starts at the same fraction, so leaving one track at 0.4 starts the
     * next 40% in. The state field is not changed here. The timer is restarted, and listeners are
     * notified through the event thread.
     */
    private void startItem(Track2 obj) {
        this.currentItem = obj;
        SwingUtilities.invokeLater(new ItemStartRunnable(this));
        float position = this.engine.getRelativePosition();

        this.engine.load(this.currentItem.getFile());               
        this.previewItem = obj;
        this.updateTimer.restart();
        if (this.preferences.getPreviewPlayerKeepPlayingOnChange()) {
            this.engine.setRelativePosition(position);
        }
        this.engine.play();
        notifyItemChanged();
    }

    /**
     * previewItem is set even when handleItemRequest chose to stop, so a later request for the
     * same track counts as a repeat.
     */
    private void applyItem(PlayerEventData playerEventData) {
        final Track2 trackToPlay = playerEventData.track;
        handleItemRequest(trackToPlay);

        this.previewItem = trackToPlay;
    }

    /**
     * A pinned player with a saved location goes there; otherwise it goes to the event location.
     * Off Mac, the window is clipped to a rounded rectangle with 10 px arcs, 2 px smaller than the
     * dialog's current size, so the dialog must already be sized. On Mac the panel background is
     * made transparent instead.
     */
    private void positionWindow(PlayerEventData eventData) {
        if (this.preferences.getPreviewPlayerPinState() && (this.preferences.getLastPreviewPlayerLocation() != null)) {
            this.playerDialog.setLocation(this.preferences.getLastPreviewPlayerLocation());
        } else {
            this.playerDialog.setLocation(eventData.location);
        }
      
        if (OperatingSystem.isMac()) {
     	    setBackground(new Color(0, 0, 0, 0));        	
        	} else {
            WindowUtils.setComponentMask(this.playerDialog, new RoundRectangle2D.Double(0, 0, this.playerDialog.getWidth() - 2, this.playerDialog.getHeight() - 2, 10, 10));
            }

        this.playerDialog.setVisible(true);

        final Window dialogWindow = SwingUtilities.getWindowAncestor(this.playerDialog);

        dialogWindow.toFront();
        
    }

    /**
     * Does nothing before the dialog and engine exist. It stops playback if needed, hides the
     * dialog and saves the waveform state that the constructor and restoreLocation read back.
     */
    public final void hidePlayer() {
        if ((this.playerDialog == null) || (this.engine == null)) {
            return;
        }
        if (this.engine.isPlaying()) {
            stop();
        }
        this.playerDialog.setVisible(false);
        
        if (waveform != null) {
            waveform.saveState();
        }
    }

    public final void setRating(double amount) {
        // Does nothing when no track has been previewed.
        if (this.previewItem != null) {
            // The rating is rounded to whole stars, then written to both the mixer config and the
            // track store.
            this.previewItem.setRating((int) NumberUtil.round(amount, 0));
            MixerConfig.getInstance().updateTrack(this.previewItem);
            ImportService.getInstance().getTrackStore().saveTrack(this.previewItem);
        }
    }


    /**
     * Returns the active source if it is an item table.
     * @return the active item table, or null
     */
    public final DataTable getTableSource() {
        if (this.activeSource instanceof DataTable) {
            return ((DataTable) this.activeSource);
        } else {
            return null;
        }
    }

    /**
     * Returns the row that was last used by the Preview Player.
     */
    public final int getLastRow() {
        return this.lastRow;
    }
    
    public final Track2 getPreviewItem() {
        return this.previewItem;
    }
    
    /**
     * Applies the same location and waveform restore that the constructor performs.
     */
    private void restoreLocation() {
        if (this.playerDialog != null && this.preferences.getLastPreviewPlayerLocation() != null) {
            this.playerDialog.setLocation(this.preferences.getLastPreviewPlayerLocation());
        }
        
        if (waveform != null) {
            waveform.readState();
        }
    }
    
    /**
     * A TrackTable only receives focus; other tables also get row selected.
     */
    private void selectRow(int row) {
        if (this.sourceList != null || row != -1) {
            this.sourceList.requestFocus();
            if (!(this.sourceList instanceof TrackTable)) {
                this.sourceList.selectRow(row);
            }
        }
    }
    
    /**
     * Captures currentItem now, so the queued refresh reports the track as of this call even if
     * currentItem changes before it runs.
     */
    private void notifyItemChanged() {
        final Track2 trackToNotify = this.currentItem;
        
        SwingUtilities.invokeLater(new ItemRefreshRunnable(this, trackToNotify));
    }
    
    public final WaveformView getWaveform() {
        return this.waveform;
    }
    
    public final boolean isWindowVisible() {
        if (this.playerDialog != null && this.playerDialog.isVisible()) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * @return the rewindButton
     */
    public final SelectableControl getRewindButton() {
        return this.rewindButton;
    }
    
    public final SelectableControl getFastForwardButton() {
        return this.fastForwardButton;
    }
    
    public final SelectableControl getNextButton() {
        return this.nextButton;
    }
    
    public final SelectableControl getPrevButton() {
        return this.prevButton;
    }
    
    public final boolean isSwitching() {
        return this.switching;
    }
    
    /**
     * Returns false when either side is null; otherwise it compares with equals.
     */
    public final boolean isActiveTable(JTable table) {
        if (this.activeTable != null && table != null) {
            return this.activeTable.equals(table);
        } else {
            return false;
        }
    }
    
    private void startItemPlayback(Track2 trackToPlay) {
        startItem(trackToPlay);
    }
    
    /**
     * Submit a play request on a specific file.
     *
     * @param file File to play back
     * @param table Table that submitted the event
     * @param modelRow Model row of the file in the table
     */
    public static void requestPlay(Track2 file, DataTable table, int modelRow) {
        // Fires the same type-24 event as moveSelection, which is then handled by
        // playerStateChanged.
        EventBus.getInstance().fireEvent(new PlayerEvent(24, new PlayerEventData(file, table, modelRow)));
    }
    
    /**
     * Checks if the player is currently playing.
     *
     * @return true if the player is currently playing a file, otherwise
     * returns false
     */
    public final boolean isPlaying() {
        // Reports the engine's own playing flag, not the state field, so it can differ from
        // getState.
        return this.engine.isPlaying();
    }
    
    
    /**
     * Pinning records the dialog's current screen position as the last location, which
     * positionWindow and the constructor reuse later. This happens only while the dialog is
     * visible, because getLocationOnScreen needs a showing component. Unpinning leaves the saved
     * location as it is.
     */
    public final void setPinned(boolean state) {
        if (state) {
            this.preferences.setPreviewPlayerPinState(true);
            if (this.playerDialog != null && this.playerDialog.isVisible()) {
                this.screenLocation = this.playerDialog.getLocationOnScreen();
                // Copies the coordinates into a new Point before storing them.
                final Point windowPosition = new Point((int) this.screenLocation.getX(),
                                                       (int) this.screenLocation.getY());
                this.preferences.setLastPreviewPlayerLocation(windowPosition);
            }
        } else {
            this.preferences.setPreviewPlayerPinState(false);
        }
    }
}
