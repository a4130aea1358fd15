/*
 * Lets the user pick one recording device plus player and monitor playback devices for one
 * numbered input, shown as a panel inside a BaseDialog and stored in SystemPreferences under slot
 * inputNumber + 3. showIt loads the stored choices and positions the dialog. Apply writes the
 * choices back, runs the caller's callback and hides the dialog. A map shared by all instances
 * records each slot's saved recording device, so picking a device another slot holds shows a
 * warning, and applying takes it from that slot.
 */
package com.solvato.widgets.master.inputs;

import com.solvato.preferences.SystemPreferences;

import java.util.Set;

import solvato.AudioDevices;
import solvato.Translator;
import solvato.TextButton;
import solvato.BorderFactory2;
import solvato.PresetComboBox;
import solvato.BaseDialog;
import solvato.HeadlineLabel;

public class InputsPreferencesDialog extends org.jdesktop.swingx.JXPanel implements java.awt.event.MouseListener, java.awt.event.MouseMotionListener
{
  private static InputsPreferencesDialog instance;
  /**
   * Its dispose override goes through showIt(false, null), so closing with Escape or the window
   * frame still fires the closed event.
   */
  BaseDialog dialog;
  private SystemPreferences preferences;
  private Translator messages;
  private java.awt.Point dragOrigin = null;
  

  PresetComboBox inputDeviceCombo;
  

  private PresetComboBox playerCombo;
  
  private PresetComboBox monitorCombo;
  
  private org.jdesktop.swingx.JXPanel inputPanel;
  
  private org.jdesktop.swingx.JXPanel playbackPanel;
  
  private int inputNumber;
  
  private Runnable applyCallback;
  
  private Object pendingHandler;
  
  /**
   * Always inputNumber + 3, so input 1 uses slot 4, and the conflict message subtracts 3 again.
   */
  int inputSlot;
  
  /**
   * Filled once in the static block, and its positions are the indices stored as recording device
   * choices.
   */
  private static java.util.ArrayList deviceNames;
  
  private String[] playbackDevices;
  
  private HeadlineLabel conflictLabel;
  
  private java.awt.Point anchor;
  
  private static final String conflictsMessage = Translator.getInstance().getText("inputs/preferences/message[@id='conflicts']");
  

  /**
   * Written as the recording device of a slot whose device was taken over by another input.
   */
  private static int unsetValue = -1;
  
  /**
   * Maps each slot to the recording device index saved in this run and is shared by every
   * instance. Only saveState fills it, and a value of 0 is skipped by the conflict check, so
   * device 0 never counts as taken.
   */
  private static java.util.HashMap inputUsage;
  private static String OPENED_STATE = "opened";
  private static String CLOSED_STATE = "closed";
  
  private int conflictingInput = -1;
  

  public InputsPreferencesDialog(int inputNumber, Object pendingHandler2, Runnable applyCallback)
  {
    preferences = SystemPreferences.getInstance();
    messages = Translator.getInstance();
    this.inputNumber = inputNumber;
    this.applyCallback = applyCallback;
    inputSlot = (inputNumber + 3);
    setupUI();
  }
  
  private void setupUI()
  {
    // Condition 1 is WHEN_ANCESTOR_OF_FOCUSED_COMPONENT and key code 27 is Escape, so Escape
    // anywhere in the panel disposes the dialog.
    javax.swing.InputMap imap = getInputMap(1);
    getActionMap().put("dispose", new javax.swing.AbstractAction() {
      public void actionPerformed(java.awt.event.ActionEvent e) {
        dialog.dispose();
      }
      
    });
    imap.put(javax.swing.KeyStroke.getKeyStroke(27, 0), "dispose");
    dialog = new BaseDialog() {
      public void dispose() {
        super.dispose();
        showIt(false, null);
      }
      
    };
    dialog.setDefaultCloseOperation(2);
    String msg = String.format((String)messages.getText("inputs/preferences/jlabel[@id='header']/text"), new Object[] { Integer.valueOf(inputNumber) });
    dialog.setTitle(msg);
    dialog.toFront();
    

    TextButton applyButton = new TextButton();
    Translator.getInstance().translateButton(applyButton, "general/jbutton[@id='apply']");
    applyButton.setOpaque(false);
    applyButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent e) {
        apply();
      }
      
    });
    TextButton cancelButton = new TextButton();
    Translator.getInstance().translateButton(cancelButton, "general/jbutton[@id='cancel']");
    cancelButton.setOpaque(false);
    cancelButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent e) {
        cancel();
      }
      

    });
    javax.swing.JPanel btnPanel = new javax.swing.JPanel(new net.miginfocom.swing.MigLayout("insets 0 0 0 0", "", ""));
    btnPanel.setOpaque(false);
    btnPanel.add(applyButton, "tag ok");
    btnPanel.add(cancelButton, "tag cancel");
    
    setLayout(new net.miginfocom.swing.MigLayout("flowy, fill", "", ""));
    
    add(createOutputFormatPanel(), "grow");
    add(btnPanel, "center");
    
    dialog.getContentPane().add(this);
    dialog.pack();
  }
  





  private org.jdesktop.swingx.JXPanel createOutputFormatPanel()
  {
    org.jdesktop.swingx.JXPanel panel = new org.jdesktop.swingx.JXPanel();
    





    inputPanel = new org.jdesktop.swingx.JXPanel(new net.miginfocom.swing.MigLayout("insets 0", "[fill, grow]", "[]"));
    inputPanel.setOpaque(false);
    inputPanel.setBorder(BorderFactory2.createTitledBorder(messages.getText("setup/tov/message[@id='recording_device']"), inputPanel));
    
    inputDeviceCombo = new PresetComboBox();
    inputDeviceCombo.addItemListener(new java.awt.event.ItemListener() {
      public void itemStateChanged(java.awt.event.ItemEvent evt) {
        // State 1 is SELECTED, so the warning is checked for the newly chosen device and not for
        // the deselected one.
        if (evt.getStateChange() == 1) {
          checkIsInputDeviceStillUsed(inputSlot, inputDeviceCombo.getSelectedIndex());
        }
      }
      
    });
    inputDeviceCombo.setModel(new javax.swing.DefaultComboBoxModel((String[])deviceNames.toArray(new String[deviceNames.size()])));
    
    conflictLabel = new HeadlineLabel("                       ");
    conflictLabel.setLineWrap(true);
    
    inputPanel.add(inputDeviceCombo, "grow, wmin 0");
    inputPanel.add(conflictLabel, "newline, grow ");
    
    playbackPanel = new org.jdesktop.swingx.JXPanel(new net.miginfocom.swing.MigLayout("insets 0", "[fill,grow]", "[]"));
    
    playbackPanel.setOpaque(false);
    playbackPanel.setBorder(BorderFactory2.createTitledBorder(messages.getText("setup/tov/message[@id='playback_device']"), playbackPanel));
    
    playerCombo = new PresetComboBox();
    monitorCombo = new PresetComboBox();
    
    playbackDevices = AudioDevices.getInstance().getPlaybackDevices();
    

    // Both combos share one device array, so player and monitor indices refer to the same list.
    playerCombo.setModel(new javax.swing.DefaultComboBoxModel(playbackDevices));
    monitorCombo.setModel(new javax.swing.DefaultComboBoxModel(playbackDevices));
    HeadlineLabel playerLabel = new HeadlineLabel("Player");
    HeadlineLabel monitorLabel = new HeadlineLabel("Monitor");
    
    playbackPanel.add(playerLabel, "");
    playbackPanel.add(playerCombo, "grow, wmin 0");
    
    playbackPanel.add(monitorLabel, "newline");
    playbackPanel.add(monitorCombo, "grow,wmin 0");
    




    panel.setLayout(new net.miginfocom.swing.MigLayout("insets 0 0 0 0, hidemode 3", "[fill,grow]", ""));
    panel.add(inputPanel, "");
    panel.add(playbackPanel, "newline");
    

    return panel;
  }
  






  public void showIt(boolean visible, java.awt.Point anchor)
  {
    this.anchor = anchor;
    if (visible) {
      readState();
      // Needs a non-null anchor. The caller's Point is moved up by the dialog height so the bottom
      // edge sits at the anchor: y 600 with height 200 puts the top at 400.
      anchor.y -= dialog.getHeight();
      dialog.setLocation(anchor);
      dialog.setVisible(true);
      firePropertyChange("opened", false, true);
    } else {
      // Fires before hiding, and fires even if the dialog was not showing.
      firePropertyChange("closed", false, true);
      dialog.setVisible(false);
    }
  }
  





  final void apply()
  {
    saveState();
    
    showIt(false, anchor);
  }
  





  private void saveState()
  {
    int player_card = playerCombo.getSelectedIndex();
    int monitor_card = monitorCombo.getSelectedIndex();
    

    int inputcard = inputDeviceCombo.getSelectedIndex();
    
    // Saved for this slot before the callback runs.
    preferences.setInputSoundcards(inputSlot, player_card, monitor_card, inputcard);
    applyCallback.run();
    

    // the chosen input device is taken from the other input that used it
    if (checkIsInputDeviceStillUsed(inputSlot, inputcard))
    {


      // The other slot keeps its player and monitor outputs and loses only its recording device,
      // which is set to -1. Its map entry becomes 0 so it no longer counts as holding a device.
      // The callback has already run before this change.
      preferences.setInputSoundcards(conflictingInput, 
        preferences.getInputMainSoundcard_out(conflictingInput), 
        preferences.getInputMonitorSoundcard_out(conflictingInput), 
        unsetValue);
      inputUsage.put(Integer.valueOf(conflictingInput), Integer.valueOf(0));
      conflictingInput = -1;
    }
    
    // Recorded last, so dialogs for other inputs now see this slot holding the device.
    inputUsage.put(Integer.valueOf(inputSlot), Integer.valueOf(inputcard));
  }
  



  static
  {
    // Runs once per class load, so devices attached later are not added to this list.
    String[] tmp = AudioDevices.getInstance().getRecordingDevices();
    
    deviceNames = new java.util.ArrayList();
    String[] deviceArray = tmp; int j = tmp.length; for (int i = 0; i < j; i++) { String deviceName = deviceArray[i];
      deviceNames.add(deviceName);
    }
    if (inputUsage == null) {
      inputUsage = new java.util.HashMap();
    }
  }
  



  public void readState()
  {
    int player_card = preferences.getInputMainSoundcard_out(inputSlot);
    int monitor_card = preferences.getInputMonitorSoundcard_out(inputSlot);
    

    int inputcard = preferences.getInputMainSoundcard_in(inputSlot);
    

    // Stored indices are clamped into the list: the -1 left after a takeover becomes 0, and 7 with
    // three devices becomes 2.
    playerCombo.setSelectedIndex(Math.max(0, Math.min(player_card, playbackDevices.length - 1)));
    monitorCombo.setSelectedIndex(Math.max(0, Math.min(monitor_card, playbackDevices.length - 1)));
    
    inputcard = Math.max(0, Math.min(inputcard, deviceNames.size() - 1));
    inputDeviceCombo.setSelectedIndex(inputcard);
    
    // Also updates conflictingInput for the loaded device.
    checkIsInputDeviceStillUsed(inputSlot, inputcard);
  }
  


  final void cancel()
  {
    showIt(false, anchor);
  }
  




  final boolean checkIsInputDeviceStillUsed(int currentInputNumber, int currentDevice)
  {
    // Returns on the first other slot that matches, and HashMap order decides which one when
    // several do.
    for (Integer k : (Set<Integer>) inputUsage.keySet()) {
      int i = k.intValue();
      
      if ((i != currentInputNumber) && (((Integer)inputUsage.get(Integer.valueOf(i))).intValue() != 0) && 
        (((Integer)inputUsage.get(Integer.valueOf(i))).intValue() == currentDevice))
      {

        if (conflictLabel != null) {
          // The slot is turned back into an input number, so slot 5 shows as input 2. pack resizes
          // the dialog to fit the text.
          String msg = String.format(conflictsMessage, new Object[] { Integer.valueOf(i - 3) });
          conflictLabel.setText(msg);
          dialog.pack();
        }
        conflictingInput = i;
        
        return true;
      }
    }
    // Clears the warning but leaves conflictingInput as it was.
    conflictLabel.setText("");
    return false;
  }
  


  public void mouseClicked(java.awt.event.MouseEvent e) {}
  

  public void mousePressed(java.awt.event.MouseEvent e)
  {
    // Press position in panel coordinates, which mouseDragged needs.
    dragOrigin = e.getPoint();
  }
  
  public void mouseReleased(java.awt.event.MouseEvent e) {}
  
  public void mouseEntered(java.awt.event.MouseEvent e) {}
  
  public void mouseExited(java.awt.event.MouseEvent e) {}
  
  /**
   * Subtracting the press offset and converting to screen coordinates moves the dialog so the
   * grabbed point follows the cursor.
   */
  public void mouseDragged(java.awt.event.MouseEvent e) { java.awt.Point new_p = e.getPoint();
    new_p.x -= dragOrigin.x;
    new_p.y -= dragOrigin.y;
    javax.swing.SwingUtilities.convertPointToScreen(new_p, this);
    dialog.setLocation(new_p);
  }
  
  public void mouseMoved(java.awt.event.MouseEvent e) {}
}
