/*
 * Builds and drives one row of an intelligent group editor. The row is a panel with a field
 * selector, an operator or comparison box, every kind of value editor, and remove and add buttons.
 * Each listener created in setupUI receives this row, and the row keeps its choices in a
 * QueryObject. updateElementVisibility stores the selected field in that object and shows only the
 * editors that fit the field and operator. updateUI copies a QueryObject's values back into the
 * widgets, and adding or removing rows is handed to the IntelligentGroupEditor given at
 * construction.
 */
package com.solvato.widgets.filearchive.tree;

import com.solvato.id3.Id3DanceStyles;
import com.solvato.id3.Id3Genres;
import com.solvato.id3.MeterEnum;
import com.solvato.preferences.SystemPreferences;

import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXDatePicker;

import solvato.QueryValueListener;
import solvato.QueryTextHandler;
import solvato.IntelligentGroupEditor;
import solvato.QuerySelectionListener;
import solvato.AddQueryListener;
import solvato.RemoveQueryListener;
import solvato.QueryRatingListener;
import solvato.QueryDateListener;
import solvato.Translator;
import solvato.OperatingSystem;
import solvato.BorderFactory2;
import solvato.TextButton;
import solvato.PresetComboBox;
import solvato.HeadlineLabel;
import solvato.PathField;
import solvato.StarRatingPanel;

public class IntelligentGroupSelectionObject {

	private JPanel mainPanel;
	/** 
	 * All fields a query can be filtered by
	 */
	private IntelligentGroupSelectionObject$IntelligentGroupQueryEnum selectionQueryValues[];
	/**
	 * Field selector; its selected constant decides which branch of updateElementVisibility runs.
	 */
	private PresetComboBox cb_selectionQuery;
	
	/**
	 * Value chooser shown only for GENRE rows, filled from the genre list file whose path
	 * SystemPreferences supplies.
	 */
	private Id3Genres genres;public PresetComboBox cb_genres;
	/**
	 * Both boxes share layout cell 1, and every branch of updateElementVisibility shows exactly
	 * one of them. Operators are used for BPM, YEAR, HITS, RATING and the two date fields, and the
	 * comparison box for all other fields.
	 */
	public PresetComboBox cb_operators, cb_comparison;
	
	private Translator archiveService;
	private TextButton b_add, b_remove;
	private IntelligentGroupEditor intelligentGroupDL;
	/**
	 * Free-text value; also used for BPM, YEAR and HITS when the operator is = or ≠.
	 */
	public PathField tf_searchQuery;
	
	private Id3DanceStyles dancestyles;public PresetComboBox cb_dancestyles;
	public PresetComboBox cbox_meter;
    
	/**
	 * Current state of this row; because setQueryObject can replace it, widgets and object may
	 * differ until updateUI runs.
	 */
	public QueryObject queryObject;private Logger logger = Logger.getLogger(this.getClass().getName());
	
	/**
	 * Lower and upper bounds for BPM, YEAR and HITS. ≥ shows only tf_from, ≤ only tf_to, and from
	 * -> to shows both.
	 */
	public PathField tf_from, tf_to;
	private HeadlineLabel l_hyphen; 
	public StarRatingPanel p_rating_from, p_rating_to;
	public JXDatePicker datePicker_From, datePicker_To;
	
	
	
	
	/**
	 * queryObject must exist before setupUI, which writes the initial operator, comparison and
	 * field into it; swapping these two calls would end in a NullPointerException.
	 */
	public IntelligentGroupSelectionObject(IntelligentGroupEditor dataLoading) {
        intelligentGroupDL = dataLoading;
        
        archiveService = Translator.getInstance();
	    
	    queryObject = new QueryObject();
    	setupUI();
    }
	
	/** 
     * Creates all GUI elements of this query row.
     */
    private void setupUI() {
    	mainPanel = new JPanel();
    	mainPanel.setOpaque(false);
		mainPanel.setBorder(BorderFactory2.createBorder(mainPanel));
    	
		// 1. Add Query Selector
    	selectionQueryValues = IntelligentGroupSelectionObject$IntelligentGroupQueryEnum.values();
    	// add query-entries to combobox
    	cb_selectionQuery = new PresetComboBox(selectionQueryValues);
    	// The three selector boxes share QuerySelectionListener, while the value boxes below use
    	// QueryValueListener; each listener is given this row.
    	cb_selectionQuery.addItemListener(new QuerySelectionListener(this));
    	
    	cb_operators = new PresetComboBox(IntelligentGroupSelectionObject$OperatorEnum.values());
    	cb_operators.addItemListener(new QuerySelectionListener(this));
    	cb_comparison = new PresetComboBox(IntelligentGroupSelectionObject$ComparisonEnum.values());
    	cb_comparison.addItemListener(new QuerySelectionListener(this));
    	
    	genres = Id3Genres.getInstance(SystemPreferences.getInstance().g_getGenresListFile());
		cb_genres = new PresetComboBox(genres);
		cb_genres.addItemListener(new QueryValueListener(this));
		
		dancestyles = Id3DanceStyles.getInstance(SystemPreferences.getInstance().g_getDanceStyleListFile());
		cb_dancestyles = new PresetComboBox(dancestyles);
		cb_dancestyles.addItemListener(new QueryValueListener(this));
		
		cbox_meter = new PresetComboBox(MeterEnum.values());
		cbox_meter.addItemListener(new QueryValueListener(this));
		
		tf_searchQuery = new PathField();
    	tf_searchQuery.setHintEnabled(true);
    	tf_searchQuery.setActionHandler(new QueryTextHandler(this));
    	
    	// from and to text fields for numeric values
    	tf_from = new PathField();
		tf_from.setHintEnabled(true);
		tf_from.setActionHandler(new QueryTextHandler(this));
		// hyphen label
		l_hyphen = new HeadlineLabel(" - ");
		tf_to = new PathField();
		tf_to.setHintEnabled(true);
		tf_to.setActionHandler(new QueryTextHandler(this));
    	
		
		
		// 3. Add Button
		b_add = new TextButton("+");
		b_add.setOpaque(false);
		b_add.addActionListener(new AddQueryListener(this));
		// The "+" text is cleared so only the icon shows. Both icons must be on the classpath,
		// since getResource returns null otherwise and building the ImageIcon fails.
		b_add.setText("");
		b_add.setIcon(new ImageIcon(this.getClass().getResource("/res/pics/icons/icon-plus.png")));
		// 4. Remove Button
		b_remove = new TextButton();
		b_remove.setIcon(new ImageIcon(this.getClass().getResource("/res/pics/icons/icon-minus.png")));
		b_remove.setOpaque(false);
		b_remove.addActionListener(new RemoveQueryListener(this));
		
		// 5. Rating Panel from
		p_rating_from = new StarRatingPanel(true);
		p_rating_from.addMouseListener(new QueryRatingListener(this));
		// 6. Rating Panel to
		p_rating_to = new StarRatingPanel(true);
		p_rating_to.addMouseListener(new QueryRatingListener(this));
		
		// datePicker from
		datePicker_From = new JXDatePicker();
		datePicker_From.addActionListener(new QueryDateListener(this));
		
		// datePicker to
		datePicker_To = new JXDatePicker();
		datePicker_To.addActionListener(new QueryDateListener(this));
		
		// MigLayout panel, columns, rows
		mainPanel.setLayout(new MigLayout("fill , ins 0 , hidemode 3  "," 2! [pref] 2! [pref] 2! [grow] 2! [pref]0![pref] 2!","[pref]"));
		
		// add elements to the mig panel
		mainPanel.add(cb_selectionQuery, "cell 0 0");
		mainPanel.add(cb_operators, "cell 1 0 ");
		mainPanel.add(cb_comparison, "cell 1 0");
		mainPanel.add(tf_searchQuery, "cell 2 0 , grow , wmin 0 , hidemode 3 ");
		mainPanel.add(cb_genres, "cell 2 0 , width pref! , wmin 0 ,hidemode 3  ");
		mainPanel.add(cb_dancestyles, "cell 2 0 , width pref! , wmin 0 ,hidemode 3  ");
		mainPanel.add(cbox_meter, "cell 2 0 , grow , wmin 0 ,hidemode 3  ");
		mainPanel.add(tf_from, "cell 2 0 , grow , wmin 0 ,hidemode 3  ");
		mainPanel.add(p_rating_from, "cell 2 0 , grow , wmin 0 ,hidemode 3  ");
		mainPanel.add(datePicker_From, "cell 2 0 , grow , wmin 0 ,hidemode 3  ");
		// hyphen label
		mainPanel.add(l_hyphen, "cell 2 0 , width pref! , wmin 0 ,hidemode 3  ");
		mainPanel.add(tf_to, "cell 2 0 , grow , wmin 0 ,hidemode 3  ");
		mainPanel.add(p_rating_to, "cell 2 0 , grow , wmin 0 ,hidemode 3  ");
		mainPanel.add(datePicker_To, "cell 2 0 , grow , wmin 0 ,hidemode 3  ");
		
		// When OperatingSystem.isMac() is true, the buttons use the roundRect button type and a fixed 26 px width
		// in cells 3 and 4. Otherwise they keep their preferred width in cells 4 and 5.
		if (OperatingSystem.isMac()){
			b_add.putClientProperty("JButton.buttonType", "roundRect");b_remove.putClientProperty("JButton.buttonType", "roundRect");
			mainPanel.add(b_remove, "cell 3 0 , w 26!");
			mainPanel.add(b_add, "cell 4 0 , w 26!");
		} else {
			mainPanel.add(b_remove, "cell 4 0 , w pref!");
			mainPanel.add(b_add, "cell 5 0 , w pref!");
		}
	
		// Copies the boxes' initial selections into queryObject, so a new row has an operator and
		// a comparison before the user touches either box.
		queryObject.setOperatorEnum(((IntelligentGroupSelectionObject$OperatorEnum)cb_operators.getSelectedItem()));
		queryObject.setComparisonEnum(((IntelligentGroupSelectionObject$ComparisonEnum)cb_comparison.getSelectedItem()));
		
		// Applies the starting visibility and stores the initial field in queryObject.
		updateElementVisibility();
    }
    
    /**
	 * Update Element visibility according to the 'selectionQueryValues' combobox
	 */
	public final void updateElementVisibility(){
		// With no selection, or a non-enum item, queryObject and every widget stay as they were
		// and no relayout happens.
		if(cb_selectionQuery.getSelectedItem() != null){
			if(cb_selectionQuery.getSelectedItem() instanceof IntelligentGroupSelectionObject$IntelligentGroupQueryEnum) {
				IntelligentGroupSelectionObject$IntelligentGroupQueryEnum menuItem =  (IntelligentGroupSelectionObject$IntelligentGroupQueryEnum) cb_selectionQuery.getSelectedItem();
				
				// The field is written before the branches run, so queryObject follows the
				// selector on every call.
				queryObject.setIntelligentGroupQueryEnum(menuItem);
				
				// The seven free-text fields get the comparison box plus tf_searchQuery.
				if(menuItem.equals(IntelligentGroupSelectionObject$IntelligentGroupQueryEnum.QUERY_ARTIST) ||
				   menuItem.equals(IntelligentGroupSelectionObject$IntelligentGroupQueryEnum.QUERY_ALBUM) ||
				   menuItem.equals(IntelligentGroupSelectionObject$IntelligentGroupQueryEnum.QUERY_COMMENT) ||
				   menuItem.equals(IntelligentGroupSelectionObject$IntelligentGroupQueryEnum.QUERY_FILENAME) ||
				   menuItem.equals(IntelligentGroupSelectionObject$IntelligentGroupQueryEnum.QUERY_TITLE) ||
				   menuItem.equals(IntelligentGroupSelectionObject$IntelligentGroupQueryEnum.QUERY_VERSION) ||
				   menuItem.equals(IntelligentGroupSelectionObject$IntelligentGroupQueryEnum.QUERY_COMPOSER)){
					// Comparison combobox only and Searchquery text field
					cb_comparison.setVisible(true);
					cb_operators.setVisible(false);
					tf_searchQuery.setVisible(true);
					
					cb_genres.setVisible(false);
					cb_dancestyles.setVisible(false);
					cbox_meter.setVisible(false);
					
					tf_from.setVisible(false);
					l_hyphen.setVisible(false);
					tf_to.setVisible(false);
					// rating fields
					p_rating_from.setVisible(false);
					p_rating_to.setVisible(false);
					
					datePicker_From.setVisible(false);
					datePicker_To.setVisible(false);
					
				} else if(menuItem.equals(IntelligentGroupSelectionObject$IntelligentGroupQueryEnum.QUERY_DANCESTYLE)){
					// Comparison combobox only and dance style combobox
					cb_comparison.setVisible(true);
					cb_operators.setVisible(false);
					tf_searchQuery.setVisible(false);
					
					cb_dancestyles.setVisible(true);
					cb_genres.setVisible(false);
					cbox_meter.setVisible(false);
					
					tf_from.setVisible(false);
					l_hyphen.setVisible(false);
					tf_to.setVisible(false);
					// rating fields
					p_rating_from.setVisible(false);
					p_rating_to.setVisible(false);
					
					datePicker_From.setVisible(false);
					datePicker_To.setVisible(false);
					
				} else if(menuItem.equals(IntelligentGroupSelectionObject$IntelligentGroupQueryEnum.QUERY_GENRE)){
					// Comparison combobox only and genre combobox
					cb_comparison.setVisible(true);
					cb_operators.setVisible(false);
					tf_searchQuery.setVisible(false);
					
					cb_genres.setVisible(true);
					cb_dancestyles.setVisible(false);
					cbox_meter.setVisible(false);
					
					tf_from.setVisible(false);
					l_hyphen.setVisible(false);
					tf_to.setVisible(false);
					// rating fields
					p_rating_from.setVisible(false);
					p_rating_to.setVisible(false);
					
					datePicker_From.setVisible(false);
					datePicker_To.setVisible(false);
					
				} else if(menuItem.equals(IntelligentGroupSelectionObject$IntelligentGroupQueryEnum.QUERY_METER)){
					// Comparison combobox only and meter combobox
					cb_comparison.setVisible(true);
					cb_operators.setVisible(false);
					tf_searchQuery.setVisible(false);
					
					cb_genres.setVisible(false);
					cb_dancestyles.setVisible(false);
					cbox_meter.setVisible(true);
					
					tf_from.setVisible(false);
					l_hyphen.setVisible(false);
					tf_to.setVisible(false);
					// rating fields
					p_rating_from.setVisible(false);
					p_rating_to.setVisible(false);
					
					datePicker_From.setVisible(false);
					datePicker_To.setVisible(false);
					
				} else if (menuItem.equals(IntelligentGroupSelectionObject$IntelligentGroupQueryEnum.QUERY_BPM) ||
						   menuItem.equals(IntelligentGroupSelectionObject$IntelligentGroupQueryEnum.QUERY_YEAR) ||
						   menuItem.equals(IntelligentGroupSelectionObject$IntelligentGroupQueryEnum.QUERY_HITS)){
					// Operator only and Textfields for Questions
					cb_comparison.setVisible(false);
					cb_operators.setVisible(true);
					tf_searchQuery.setVisible(
							 (((IntelligentGroupSelectionObject$OperatorEnum)cb_operators.getSelectedItem()).equals(IntelligentGroupSelectionObject$OperatorEnum.OPERATOR_ENUM_EQUAL_TO) ||
							  ((IntelligentGroupSelectionObject$OperatorEnum)cb_operators.getSelectedItem()).equals(IntelligentGroupSelectionObject$OperatorEnum.OPERATOR_ENUM_NOT_EQUAL_TO))
						);
					
					cb_genres.setVisible(false);
					cb_dancestyles.setVisible(false);
					cbox_meter.setVisible(false);
					
					tf_from.setVisible(
							(((IntelligentGroupSelectionObject$OperatorEnum)cb_operators.getSelectedItem()).equals(IntelligentGroupSelectionObject$OperatorEnum.OPERATOR_ENUM_GREATER_THAN_OR_EQUAL_TO) ||
							 ((IntelligentGroupSelectionObject$OperatorEnum)cb_operators.getSelectedItem()).equals(IntelligentGroupSelectionObject$OperatorEnum.OPERATOR_ENUM_FROM_TO))
						); 
					l_hyphen.setVisible(((IntelligentGroupSelectionObject$OperatorEnum)cb_operators.getSelectedItem()).equals(IntelligentGroupSelectionObject$OperatorEnum.OPERATOR_ENUM_FROM_TO));
					tf_to.setVisible((
								(((IntelligentGroupSelectionObject$OperatorEnum)cb_operators.getSelectedItem()).equals(IntelligentGroupSelectionObject$OperatorEnum.OPERATOR_ENUM_LESS_THAN_OR_EQUAL_TO) ||
								(((IntelligentGroupSelectionObject$OperatorEnum)cb_operators.getSelectedItem()).equals(IntelligentGroupSelectionObject$OperatorEnum.OPERATOR_ENUM_FROM_TO))
							)));
					// rating fields
					p_rating_from.setVisible(false);
					p_rating_to.setVisible(false);
					
					datePicker_From.setVisible(false);
					datePicker_To.setVisible(false);
					
				} else if(menuItem.equals(IntelligentGroupSelectionObject$IntelligentGroupQueryEnum.QUERY_RATING)){
					// Operator only and rating panels for Questions
					cb_comparison.setVisible(false);
					cb_operators.setVisible(true);
					tf_searchQuery.setVisible(false);
					
					cb_genres.setVisible(false);
					cb_dancestyles.setVisible(false);
					cbox_meter.setVisible(false);
					
					tf_from.setVisible(false);
					tf_to.setVisible(false);
					
					// rating fields
					p_rating_from.setVisible(
							 (((IntelligentGroupSelectionObject$OperatorEnum)cb_operators.getSelectedItem()).equals(IntelligentGroupSelectionObject$OperatorEnum.OPERATOR_ENUM_GREATER_THAN_OR_EQUAL_TO) ||
							  ((IntelligentGroupSelectionObject$OperatorEnum)cb_operators.getSelectedItem()).equals(IntelligentGroupSelectionObject$OperatorEnum.OPERATOR_ENUM_FROM_TO) ||
							  ((IntelligentGroupSelectionObject$OperatorEnum)cb_operators.getSelectedItem()).equals(IntelligentGroupSelectionObject$OperatorEnum.OPERATOR_ENUM_EQUAL_TO) ||
							  ((IntelligentGroupSelectionObject$OperatorEnum)cb_operators.getSelectedItem()).equals(IntelligentGroupSelectionObject$OperatorEnum.OPERATOR_ENUM_NOT_EQUAL_TO))
							 ); 
					l_hyphen.setVisible(((IntelligentGroupSelectionObject$OperatorEnum)cb_operators.getSelectedItem()).equals(IntelligentGroupSelectionObject$OperatorEnum.OPERATOR_ENUM_FROM_TO));
					p_rating_to.setVisible((
							 (((IntelligentGroupSelectionObject$OperatorEnum)cb_operators.getSelectedItem()).equals(IntelligentGroupSelectionObject$OperatorEnum.OPERATOR_ENUM_LESS_THAN_OR_EQUAL_TO) ||
							 ((IntelligentGroupSelectionObject$OperatorEnum)cb_operators.getSelectedItem()).equals(IntelligentGroupSelectionObject$OperatorEnum.OPERATOR_ENUM_FROM_TO))));
					
					datePicker_From.setVisible(false);
					datePicker_To.setVisible(false);
					
				} else if(menuItem.equals(IntelligentGroupSelectionObject$IntelligentGroupQueryEnum.QUERY_LAST_PLAYED) || menuItem.equals(IntelligentGroupSelectionObject$IntelligentGroupQueryEnum.QUERY_IMPORT_TIME)){
					// Operator only and datePickers for Questions
					cb_comparison.setVisible(false);
					cb_operators.setVisible(true);
					tf_searchQuery.setVisible(false);
					
					cb_genres.setVisible(false);
					cb_dancestyles.setVisible(false);
					cbox_meter.setVisible(false);
					
					tf_from.setVisible(false);
					tf_to.setVisible(false);
					
					// rating fields
					p_rating_from.setVisible(false); 
					p_rating_to.setVisible(false);
					
					datePicker_From.setVisible(
							 (((IntelligentGroupSelectionObject$OperatorEnum)cb_operators.getSelectedItem()).equals(IntelligentGroupSelectionObject$OperatorEnum.OPERATOR_ENUM_GREATER_THAN_OR_EQUAL_TO) ||
							 ((IntelligentGroupSelectionObject$OperatorEnum)cb_operators.getSelectedItem()).equals(IntelligentGroupSelectionObject$OperatorEnum.OPERATOR_ENUM_FROM_TO) ||
							 ((IntelligentGroupSelectionObject$OperatorEnum)cb_operators.getSelectedItem()).equals(IntelligentGroupSelectionObject$OperatorEnum.OPERATOR_ENUM_EQUAL_TO) ||
							 ((IntelligentGroupSelectionObject$OperatorEnum)cb_operators.getSelectedItem()).equals(IntelligentGroupSelectionObject$OperatorEnum.OPERATOR_ENUM_NOT_EQUAL_TO)));
					
					l_hyphen.setVisible(((IntelligentGroupSelectionObject$OperatorEnum)cb_operators.getSelectedItem()).equals(IntelligentGroupSelectionObject$OperatorEnum.OPERATOR_ENUM_FROM_TO));
					
					datePicker_To.setVisible((
							 (((IntelligentGroupSelectionObject$OperatorEnum)cb_operators.getSelectedItem()).equals(IntelligentGroupSelectionObject$OperatorEnum.OPERATOR_ENUM_LESS_THAN_OR_EQUAL_TO) ||
							 ((IntelligentGroupSelectionObject$OperatorEnum)cb_operators.getSelectedItem()).equals(IntelligentGroupSelectionObject$OperatorEnum.OPERATOR_ENUM_FROM_TO)))
					);
					
				} else {
					// Comparison combobox only
					cb_comparison.setVisible(true);
					cb_operators.setVisible(false);
					tf_searchQuery.setVisible(false);
					
					cb_genres.setVisible(false);
					cb_dancestyles.setVisible(false);
					cbox_meter.setVisible(false);
					
					tf_from.setVisible(false);
					l_hyphen.setVisible(false);
					tf_to.setVisible(false);
					// rating fields
					p_rating_from.setVisible(false);
					p_rating_to.setVisible(false);
					
					datePicker_From.setVisible(false);
					datePicker_To.setVisible(false);
				}
				
				// Revalidation makes MigLayout recompute the row, so hidden editors give up their
				// space and the shown ones receive it.
				mainPanel.revalidate();
			}
		}
	}
	
	/**
     * Removes this query from the intelligent group.
     */
    public final void removeQuery(){
    	// The editor is given this row itself to remove.
    	intelligentGroupDL.removeQuery(this);
    }
	
	/**
     * Adds a new empty query to the intelligent group.
     */
    public final void addQuery(){
    	// The new row is bound to the same editor and starts from a fresh QueryObject, copying
    	// none of this row's values.
    	intelligentGroupDL.addQuery(new IntelligentGroupSelectionObject(intelligentGroupDL));														
    }
    
    public JPanel getMainPanel() {
		return mainPanel;
	}
    
    public QueryObject getQueryObject() {
		return queryObject;
	}

    /**
     * Only replaces the object: the widgets keep the old values until updateUI runs, and the next
     * updateElementVisibility call writes the field into the new object.
     */
    public void setQueryObject(QueryObject q) {
		queryObject = q;
	}
    
    
    /**
     * This method reloads all the GUI elements from its QueryObject
     */
    public void updateUI(){
    	if(queryObject == null) return;
    	
    	cb_selectionQuery.setSelectedItem(queryObject.getIntelligentGroupQueryEnum());
    	cb_comparison.setSelectedItem(queryObject.getComparisonEnum());
    	cb_operators.setSelectedItem(queryObject.getOperatorEnum());
    	
    	// Null values become empty text; any other value is shown through String.valueOf.
    	tf_from.setText(String.valueOf(queryObject.getValueFrom()==null?"":queryObject.getValueFrom()));
    	tf_to.setText(String.valueOf(queryObject.getValueTo()==null?"":queryObject.getValueTo()));
    	tf_searchQuery.setText(String.valueOf(queryObject.getValue()==null?"":queryObject.getValue()));
		
    	// Only the chooser for the stored field is restored, and a null value asks for Integer 0
    	// instead. Fields without a branch here are restored only through the text fields above.
    	if(cb_selectionQuery.getSelectedItem().equals(IntelligentGroupSelectionObject$IntelligentGroupQueryEnum.QUERY_GENRE)){
			cb_genres.setSelectedItem((queryObject.getValue()!=null?queryObject.getValue():Integer.valueOf(0)));
		
		} else if(cb_selectionQuery.getSelectedItem().equals(IntelligentGroupSelectionObject$IntelligentGroupQueryEnum.QUERY_DANCESTYLE)){
			cb_dancestyles.setSelectedItem((queryObject.getValue()!=null?queryObject.getValue():Integer.valueOf(0)));
		
		} else if(cb_selectionQuery.getSelectedItem().equals(IntelligentGroupSelectionObject$IntelligentGroupQueryEnum.QUERY_METER)){
			cbox_meter.setSelectedItem((queryObject.getValue()!=null?queryObject.getValue():Integer.valueOf(0)));
		
		} else if(cb_selectionQuery.getSelectedItem().equals(IntelligentGroupSelectionObject$IntelligentGroupQueryEnum.QUERY_RATING)){
			// String.valueOf turns null into "null", so this test skips null and empty values.
			// Otherwise the text is parsed as an integer, so "3" gives setRating(3), while
			// non-numeric text throws NumberFormatException.
			if(!String.valueOf(queryObject.getValueFrom()).equals("null") && 
			   String.valueOf(queryObject.getValueFrom()).length() > 0)
				p_rating_from.setRating(Integer.valueOf(String.valueOf(queryObject.getValueFrom())).intValue());
			if(!String.valueOf(queryObject.getValueTo()).equals("null") && 
			   String.valueOf(queryObject.getValueTo()).length() > 0)
				p_rating_to.setRating(Integer.valueOf(String.valueOf(queryObject.getValueTo())).intValue());
		}
    	
    	mainPanel.revalidate();
    }
    
    
    /**
     * Delegates to Object.equals, so two rows are equal only when they are the same instance.
     */
    @Override
	public boolean equals(Object obj){
		return super.equals(obj);
		
	}
    
}
