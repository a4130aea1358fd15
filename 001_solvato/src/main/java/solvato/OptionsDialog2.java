package solvato;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.URISyntaxException;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;

import info.clearthought.layout.TableLayout;

/**
 * Options dialog with a fixed picture on the left, a card area for option pages and a row holding
 * the OK button.
 */
public final class OptionsDialog2 extends JDialog {

	private static OptionsDialog2 instance;
	
	// GUI STUFF
	private JButton okButton;
	private ActionListener actionListener;
	
	private JList skinList;
	private Vector skins;
	
	private File skinsDir;
	
	private JPanel buttonPanel;
	private JPanel leftPanel;
	private JPanel cardPanel;
	private JPanel skinningPanel;

	/**
	 * Accessor to the unique instance of the class (singleton pattern)
	 */
	private static OptionsDialog2 getInstance() {
		// Created on the first call and reused afterwards, so all callers share one dialog and its
		// state.
		if (instance==null) instance = new OptionsDialog2();
		return instance;
	}


	/**
	 * Constructor
	 */
	private OptionsDialog2() {
		setTitle("Options");
		setSize(450,450);
		buildLayout();
	}
	
	
	/**
	 * Called by constructor, create the layout and add/instantiate the visual components
	 */
	private void buildLayout() {
        // The first column is 133 wide, the same width as the left panel and its picture.
        this.getContentPane().setLayout(new TableLayout(new double[][]{{133, -1}, {-1, 40}}));
		
		
        this.leftPanel = this.createLeftPanel();
        this.getContentPane().add(this.leftPanel, "0,0,0,1");
        
		this.cardPanel = this.createCardPanel();
        this.getContentPane().add(this.cardPanel,"1,0");
        
        this.buttonPanel = this.createButtonPanel();
        this.getContentPane().add(this.buttonPanel,"1,1");
	}
	
	
	/**
	 * Creates a panel that can be displayed on the left side of the options dialogue
	 * @return JPanel to be displayed on the left
	 */
	private JPanel createLeftPanel() {
		JPanel panel = new JPanel();
		panel.setPreferredSize(new Dimension(133,457));
		
		// Without a layout manager the picture keeps the size and location set below instead of
		// being placed by the default flow layout.
		panel.setLayout(null);  
		// If the image resource is missing, getResource returns null and the ImageIcon constructor
		// throws.
		JLabel picture = new JLabel(new ImageIcon(this.getClass().getResource("/res/pics/setup/audio_leftPanel.gif")));
		picture.setSize(133,443);
		picture.setLocation(0, 0);
		picture.addMouseListener(new HandCursorListener(this));
		panel.add(picture);
		
		return panel;
	}
	
	/**
	 * Creates a panel that can be displayed in the center of the options dialogue
	 * @return JPanel to be displayed in the center
	 */
	private JPanel createCardPanel() {
		JPanel panel = new JPanel();
		
		final CardLayout panelCards = new CardLayout();
		panelCards.setHgap(10);
		panelCards.setVgap(10);
		panel.setLayout(panelCards);  
		
		return panel;
	}
	
	/**
	 * Creates a panel with the ok button
	 * @return JPanel containing the ok button
	 */
	private JPanel createButtonPanel() {
		JPanel panel = new JPanel();
		panel.setBounds(134, 360, 300, 50);
		
		this.okButton = new JButton("ok");
        this.okButton.setSize(65, 20);
        this.okButton.setLocation(175, 405);
        this.okButton.addActionListener(new PanelActionListener(this));
        panel.add(this.okButton);
        this.getRootPane().setDefaultButton(this.okButton);
        
        return panel;
	}
	
	
	/**
	 * Performs a close
	 */
	void close() {
		// Only disposes the window. The static instance still holds it, so getInstance later
		// returns this same dialog.
		this.dispose();
	}
	
	
	/**
	 * Creates a panel with skining settings (list of skins and buttons to manipulate them)
	 * @return JPanel containing skining settings
	 */
	private JPanel createSkinningPanel() {
		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());
    	panel.add(new HeadlineLabel("AVAILABLE SKINS"), BorderLayout.NORTH);
    	this.skinList = new JList();
    	this.skinList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    	panel.add(new JScrollPane(skinList), BorderLayout.CENTER);
    	// skinList must already exist here because loadSkins fills it.
    	this.loadSkins();
    	
    	JPanel panelButtons = new JPanel();
		panel.add(panelButtons, BorderLayout.SOUTH);

		JButton button;
		
		button = new JButton("apply skin");
		button.addActionListener(this.actionListener);
        button.setActionCommand("b_applySkin");
        panelButtons.add(button);
		
        button = new JButton("add skin...");
		button.addActionListener(this.actionListener);
        button.setActionCommand("b_addSkin");
        panelButtons.add(button);
        
        button = new JButton("remove skin...");
		button.addActionListener(this.actionListener);
        button.setActionCommand("b_removeSkin");
        panelButtons.add(button);
        
        return panel;
	}
	

	/**
	 * Shows available skins
	 */
	public final void showSkinningOptions() {
		// The skinning page is built only once and later calls just switch the card. The card name
		// must match the one passed to show.
		if (this.skinningPanel == null) {			
			this.skinningPanel = this.createSkinningPanel();
			this.cardPanel.add(this.skinningPanel, "skinningOptions");
        }
        
        ((CardLayout)this.cardPanel.getLayout()).show(this.cardPanel, "skinningOptions");
	}
	
	
	/**
	 * Adds a skin file to the list of skins
	 * @param file Skin to be added
	 */
	private void addSkin(File file) {
		// There is no duplicate check, so adding the same file twice lists it twice.
		this.skins.add(file);
		this.refreshSkinList();
	}
	

	/**
	 * Refreshes the look and feel of the dialog's component tree
	 */
	private void refreshLookAndFeel() {
		this.skinList.getSelectedValue();
				
		SwingUtilities.updateComponentTreeUI(this);
	}
	

	/**
	 * Removes the selected skins
	 */
	private void removeSelectedSkins() {
		// In single selection mode this holds at most one entry. With nothing selected the array
		// is empty and only the refresh runs.
		Object[] selectedSkins = skinList.getSelectedValues();
		
		for (int i=0; i<selectedSkins.length; i++) {
			// Removes the first entry equal to the selected file, comparing File objects by path.
			skins.remove(selectedSkins[i]);
		}
		
		this.refreshSkinList();
	}

	
	/**
	 * Updates the list of available skins
	 */
	private void refreshSkinList() {
		// Called after every change so the list shows the current contents of the vector.
		this.skinList.setListData(this.skins);
		this.skinList.repaint();
	}
	
	
	/**
	 * Populates the skin list with the files in the skins resource folder
	 */
	private void loadSkins() {
		this.skins = new Vector();
    	// Requires /res/skins to be a folder on disk. A missing resource makes getResource return
    	// null, and a path that is not a directory makes listFiles return null; either way a
    	// NullPointerException follows.
    	File skinsFolder;
    	try {
    		skinsFolder = new File(this.getClass().getResource("/res/skins").toURI());
    	} catch (URISyntaxException e) {
    		skinsFolder = new File(this.getClass().getResource("/res/skins").getFile());
    	}
    	
    	File [] skinsFiles = skinsFolder.listFiles();
    	// Every entry is added, subfolders included, in whatever unsorted order listFiles returns.
    	for (int i=0; i<skinsFiles.length; i++) {
    		this.skins.add(skinsFiles[i]);
    	}
    	
    	this.skinList.setListData(this.skins);
	}


}
