/*
 * Builds an options window that a table layout splits into three parts: a 133-pixel logo column
 * spanning both rows, a card panel filling the rest, and a 40-pixel bottom row holding the ok
 * button. Option pages are built only on the first showSkinningOptions or showExcelOptions call.
 * Each page is stored in a field, added to the card panel under a name, and then shown by that
 * name. The skin page lists File entries from the skins vector. loadSkins fills that vector from
 * the /res/skins resource directory, and addSkin and removeSelectedSkins change it and push it
 * back to the list.
 */
package solvato;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.URISyntaxException;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;

import info.clearthought.layout.TableLayout;

/**	Options dialog with a logo panel, a card panel for the option pages and an ok button */
public final class OptionsDialog extends JDialog {

	private JButton okButton;
	private ActionListener listener;
	private JList skinList;
	/**
	 * File entries shown in skinList; each loadSkins call replaces it with a fresh vector,
	 * dropping entries added earlier.
	 */
	private Vector skins;
	private File skinFile;
	private JPanel okPanel;
	private JPanel logoPanel;
	/**
	 * Uses a CardLayout; pages are added under the names skinningOptions and excelOptions and
	 * brought forward by those names.
	 */
	private JPanel cardPanel;
	/**
	 * Null until the first showSkinningOptions call; the null check there keeps the page from
	 * being added to the card panel twice.
	 */
	private javax.swing.JPanel skinningPanel;
	private javax.swing.JPanel excelPanel;

	/**
	 * Set on the first getInstance call and reused afterwards, so later callers get the same
	 * dialog with its built pages.
	 */
	private static OptionsDialog instance;
	
	private static OptionsDialog getInstance() {
		if( instance == null ) {
			instance = new OptionsDialog();
		}
		return instance;
	}
	
	private OptionsDialog() {
		setTitle("Options");
		setSize(450,450);
		
		// TableLayout sizes: -1 fills the remaining space. Column 0 is 133 pixels for the logo and
		// column 1 takes the rest; row 0 fills and row 1 is 40 pixels for the ok button.
		double[][] size = {{133, -1}, {-1, 40}};
        getContentPane().setLayout( new TableLayout(size) );
		
		logoPanel = createLogoPanel();
		// The span 0,0,0,1 runs from column 0 row 0 to column 0 row 1, so the logo covers the full
		// height.
		getContentPane().add( logoPanel, "0,0,0,1" );
		
		cardPanel = createCardPanel();
		getContentPane().add( cardPanel, "1,0" );
		
		okPanel = createOkPanel();
		getContentPane().add( okPanel, "1,1" );
	}
    
	
	
	/**
	 * Runs the same steps as the constructor: a new table layout plus new logo, card and ok
	 * panels, each stored in its field.
	 */
	private void buildLayout() {
        double[][] size = {{133, -1}, {-1, 40}};
        getContentPane().setLayout( new TableLayout(size) );
		
		logoPanel = createLogoPanel();
		getContentPane().add( logoPanel, "0,0,0,1" );
		
		cardPanel = createCardPanel();
		getContentPane().add( cardPanel, "1,0" );
		
		okPanel = createOkPanel();
		getContentPane().add( okPanel, "1,1" );
    }
	
	private JPanel createLogoPanel() {
		JPanel panel = new JPanel();
		// With a null layout the label keeps its explicit size and location; the width of 133
		// matches the logo column.
		panel.setPreferredSize(new Dimension(133, 457));
		panel.setLayout(null);
        JLabel logoLabel = new JLabel("MIKA");
		logoLabel.setSize(133, 443);
		logoLabel.setLocation(0, 0);
		logoLabel.addMouseListener( new LogoMouseListener(this) );
		panel.add( logoLabel );
		return panel;
	}
	
	private JPanel createCardPanel() {
		JPanel panel = new JPanel();
		CardLayout card;
        panel.setLayout( card = new CardLayout() );
		card.setHgap(10);
		card.setVgap(10);
		getRootPane().setDefaultButton(okButton);
		return panel;
	}
	
	private JPanel createOkPanel() {
		JPanel panel = new JPanel();
		panel.setBounds(134,360,300,50);
        okButton = new JButton( "ok" );
        okButton.setSize(65,20);
        okButton.setLocation(175,405);
		okButton.addActionListener( new OkButtonListener(this) );
        panel.add( okButton );
		getRootPane().setDefaultButton(okButton);
		return panel;
	}
	
	void close() {
		dispose();
	}
	
	/**
	 * Builds the same page as showExcelOptions, but as a new panel on each call that is not stored
	 * in any field.
	 */
	private static JPanel createExcelOptionsPanel() {
		JPanel panel = new JPanel();
		// Here -2 takes a component's preferred size. The 20-pixel columns are margins around two
		// 100-pixel columns for labels and fields, and the 10-pixel row separates the two label
		// and field groups.
		double[][] size1 = {
			{20,100,100,-1,20},			// Columns
			{20,30,-2,-2,10,-2,-2}						// Rows
		};
		TableLayout layout;
        panel.setLayout( layout = new TableLayout(size1) );
		layout.setVGap(3);
		layout.setHGap(10);
		// A cell string is column,row or col1,row1,col2,row2; so 1,0,2,0 spreads the headline over
		// columns 1 and 2.
		panel.add(new HeadlineLabel("EXCEL"), "1,0,2,0");
		panel.add(new JLabel("Coup-Logging:"), "1,2");
		panel.add(new JCheckBox(), "2,2");
		panel.add(new JLabel("Coup-Spalte:"), "1,3");
		panel.add(new JTextField(10), "2,3");
		panel.add(new JLabel("Satzautomatik:"), "1,5");
		panel.add(new JCheckBox(), "2,5");
		panel.add(new JLabel("Satz-Spalte:"), "1,6");
		panel.add(new JTextField(10), "2,6");
		return panel;
	}
	
	private JPanel createSkinPanel() {
		JPanel skinPanel = new JPanel();
		skinPanel.setLayout( new BorderLayout() );
		skinPanel.add(new HeadlineLabel("AVAILABLE SKINS"), BorderLayout.NORTH);
		
		skinList =  new JList();
		skinList.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
		
		skinPanel.add( new JScrollPane(skinList), BorderLayout.CENTER );
		
		// loadSkins writes into skinList, so it must run after the list is created.
		loadSkins();
		
	    {
			JPanel panel = new JPanel();
			skinPanel.add(panel, BorderLayout.SOUTH);
			JButton button;
			button = new JButton("apply skin");
			button.addActionListener( null );
			button.setActionCommand("b_applySkin");
			panel.add( button );
			button = new JButton("add skin...");
			button.addActionListener( null );
			button.setActionCommand("b_addSkin");
			panel.add( button );
			button = new JButton("remove skin...");
			button.addActionListener( null );
			button.setActionCommand("b_removeSkin");
			panel.add( button );
        }
		return skinPanel;
	}
	
	/**
	 * The first call builds the page and adds it as the skinningOptions card; later calls only
	 * switch the card panel to it.
	 */
	public final void showSkinningOptions() {
        if (skinningPanel == null) {
			{
				javax.swing.JPanel skinPanel;
				skinPanel = new javax.swing.JPanel();
				skinPanel.setLayout(new java.awt.BorderLayout());
				{
					skinPanel.add(new HeadlineLabel("AVAILABLE SKINS"), java.awt.BorderLayout.NORTH);
				}
				// Replaces the skinList field, so from here on addSkin, removeSelectedSkins and
				// refreshSkinList act on this page's list.
				skinList = new javax.swing.JList();
				skinList.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
				javax.swing.JScrollPane scrollPane = new javax.swing.JScrollPane(skinList);
				skinPanel.add(scrollPane, java.awt.BorderLayout.CENTER);
				loadSkins();
				{
					javax.swing.JPanel panel = new javax.swing.JPanel();
					skinPanel.add(panel, java.awt.BorderLayout.SOUTH);
					javax.swing.JButton button;
					button = new javax.swing.JButton("apply skin");
					button.addActionListener(null);
					button.setActionCommand("b_applySkin");
					panel.add(button);
					button = new javax.swing.JButton("add skin...");
					button.addActionListener(null);
					button.setActionCommand("b_addSkin");
					panel.add(button);
					button = new javax.swing.JButton("remove skin...");
					button.addActionListener(null);
					button.setActionCommand("b_removeSkin");
					panel.add(button);
					
				}
				
				skinningPanel = skinPanel;
			}
			cardPanel.add(skinningPanel, "skinningOptions");
			
		}
		((java.awt.CardLayout) cardPanel.getLayout()).show(cardPanel, "skinningOptions");
	}
	
	private void showExcelOptions() {
        if (excelPanel == null) {
			{
				javax.swing.JPanel panel = new javax.swing.JPanel();
				double[][] size1 = {
					{20,100,100,-1,20},			// Columns
					{20,30,-2,-2,10,-2,-2}						// Rows
				};
				TableLayout layout;
				panel.setLayout(layout = new TableLayout(size1));
				layout.setVGap(3);
				layout.setHGap(10);
				panel.add(new HeadlineLabel("EXCEL"), "1,0,2,0");
				panel.add(new javax.swing.JLabel("Coup-Logging:"), "1,2");
				panel.add(new javax.swing.JCheckBox(), "2,2");
				panel.add(new javax.swing.JLabel("Coup-Spalte:"), "1,3");
				panel.add(new javax.swing.JTextField(10), "2,3");
				panel.add(new javax.swing.JLabel("Satzautomatik:"), "1,5");
				panel.add(new javax.swing.JCheckBox(), "2,5");
				panel.add(new javax.swing.JLabel("Satz-Spalte:"), "1,6");
				panel.add(new javax.swing.JTextField(10), "2,6");
				
				excelPanel = panel;
			}
			cardPanel.add(excelPanel, "excelOptions");
			
		}
		((java.awt.CardLayout) cardPanel.getLayout()).show(cardPanel, "excelOptions");
	}
	
	/**
	 * Vector allows duplicates, so adding the same file twice shows it twice.
	 */
	private void addSkin(final File file) {
		skins.add( file );
		refreshSkinList();
	}
	
	private void refreshLookAndFeel() {
		skinList.getSelectedValue();
		SwingUtilities.updateComponentTreeUI(this);
	}
	
	/**
	 * Vector.remove(Object) drops the first element equal to each selected value; with single
	 * selection that is at most one file.
	 */
	private void removeSelectedSkins() {
		Object[] o = skinList.getSelectedValues();
		for( int i = 0; i < o.length; i ++ )
			skins.remove( o[i] );
		refreshSkinList();
	}
	
	private void refreshSkinList() {
		skinList.setListData( skins );
		skinList.repaint();
	}
	
	private void loadSkins() {
        skins = new Vector();
		File[] skinFiles = null;
		try {
			// File.listFiles returns null when the path is not a directory, and it gives no
			// guaranteed order.
			File skinDirectory = new File( this.getClass().getResource("/res/skins").toURI() );
			skinFiles = skinDirectory.listFiles();
		} catch( URISyntaxException e ) {
			// not a usable location; the list stays empty
		} catch( IllegalArgumentException e ) {
			// not a file system directory (e.g. inside an archive); the list stays empty
		}
		// The null test in the loop condition covers both caught exceptions and a null from
		// listFiles, leaving an empty list.
		for( int i = 0; skinFiles != null && i < skinFiles.length; i ++ ) {
			skins.add( skinFiles[i] );
		}
		skinList.setListData( skins );
    }
	
}
