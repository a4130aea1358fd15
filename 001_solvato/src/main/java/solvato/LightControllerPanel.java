/*
 * Builds the lighting settings page: a combo box of all light controllers above a details panel
 * that the selected controller creates. buildPanel builds the page once; activate, the header
 * button's listener and refreshPanel all call it before wrapperPanel is shown. Choosing a combo
 * entry swaps the details panel. When feature 4 is available, saveSettings writes the selected
 * controller and its details to the system preferences, and loadSelection restores them from
 * there.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.util.logging.Logger;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;

/**
 * Options panel for the lighting control.
 */
public final class LightControllerPanel extends BasePanel
{	
	private MediaChoice lightButton;
	private MediaChoice headerButton;
	private ExtrasContainer headerPanel;
	/**
	 * Holds the chooser in row 0 and the current details panel in row 1; non-null means the page
	 * is built.
	 */
	private ExtrasContainer bodyPanel;
	/**
	 * What the header button shows: bodyPanel itself, or bodyPanel inside a placeholder when
	 * feature 4 is not available.
	 */
	ExtrasContainer wrapperPanel;
	/**
	 * Details panel now in bodyPanel's row 1; null when nothing is selected or the controller
	 * supplies no panel.
	 */
	private ControllerDetailsPanel currentDetails;
	private MainController owner;
	private static String lightControllerId = "lightcontroller";
	private Translator config;
	PresetComboBox lightComboBox;
	
	private Logger logger;

	@Override
	public final void onShow()
	{

	}
	/**
	 * Creates a new instance of this class.
	 */

	public LightControllerPanel(MainController owner)
	{
		Logger.getLogger(this.getClass().getName());

		this.owner = owner;
		config = Translator.getInstance();
	}

	@Override
	protected final ButtonPanel buildMenu()
	{
    	headerButton = new MediaChoice("lightcontroller", "LightController");
		config.translateButtonWithFallback(headerButton, "setup/lightcontroller/jlabel[@id='headline_lightcontroller']");
		headerButton.addActionListener(new LightControllerRefreshListener(
				this));

		ButtonPanel buttonPanel = super.buildMenu();
		buttonPanel.add(headerButton);

		return buttonPanel;
	}

	/**
	 * Builds the panel content if needed and selects the header button.
	 */

	@Override
	protected final void activate()
	{
		super.activate();
		buildPanel();
		// Runs LightControllerRefreshListener, which shows wrapperPanel; buildPanel has already
		// run, so that listener's own build call returns at once.
		headerButton.doClick();
	}

	/**
	 * Builds the controller chooser and its wrapper panel if they do not exist yet.
	 */

	final void buildPanel()
	{
		if (bodyPanel != null)
		{
			return;
		}

		bodyPanel = new ExtrasContainer(this, this);

		JXPanel lightChooserPanel = new JXPanel(new MigLayout("insets 0,fill", "[grow]", "[]"));
		lightChooserPanel.setOpaque(false);
		lightChooserPanel.setBorder(BorderFactory2.createTitledBorder(config.getText("setup/lightcontroller/jlabel[@id='headline_lightcontroller']/text"),
				lightChooserPanel));

		// Every controller from getAllControllers becomes an entry, drawn with its icon and
		// description tooltip by the cell renderer.
		lightComboBox = new PresetComboBox(LightController.getAllControllers());
		// Each combo action leads to showControllerDetails with the selection at that moment.
		lightComboBox.addActionListener(new LightControllerSelectionListener(this));
		lightComboBox.setRenderer(new LightControllerCellRenderer());
		lightChooserPanel.add(lightComboBox, "grow");

		bodyPanel.setLayout(new MigLayout("insets 0, flowy", "[fill,grow]", "[][]"));
		bodyPanel.add(lightChooserPanel, "cell 0 0, grow");

		wrapperPanel = new ExtrasContainer(this, this);
		wrapperPanel.setLayout(new MigLayout("ins 0,fill", "[grow,fill]", "[grow,fill]"));

		// Without feature 4, the body is wrapped in a PlaceholderWrapper, and that wrapper's
		// component is added in place of the body.
		if (!Features.isAvailable(4))
		{
			PlaceholderWrapper lightPlaceholder = new PlaceholderWrapper(bodyPanel);
			wrapperPanel.add(lightPlaceholder.getComponent(), "grow");
		}
		else
		{
			wrapperPanel.add(bodyPanel, "grow");
		}
	}
	
	private void refreshPanel()
	{
		buildPanel();
		showPanel(wrapperPanel);
	}

	void showControllerDetails(LightController controller)
	{
		// The old details panel is removed first, so row 1 holds at most one panel; a null
		// controller leaves the row empty.
		if (currentDetails != null)
		{
			bodyPanel.remove(currentDetails);
			currentDetails = null;
		}

		if (controller != null)
		{
			currentDetails = controller.createDetailsPanel();

			if (currentDetails != null)
			{
				bodyPanel.add(currentDetails, "cell 0 1,grow");
                
				// The details follow the feature check for their enabled state and load their
				// values before the layout is refreshed.
				currentDetails.setEnabled(Features.isAvailable(4));
				currentDetails.load();
			}
		}

		// The body is revalidated for the changed row, and the owner's frame is repacked in height
		// to fit the new details.
		bodyPanel.revalidate();
		owner.getFrame().packHeight();
	}
	
	private void updateComboEnabled()
	{
		if (Features.isAvailable(4) == false)
		{
			lightComboBox.setEnabled(false);
		}
		else
		{
			lightComboBox.setEnabled(true);
		}
	}	

	@Override
	public final boolean saveSettings()
	{
		// Without feature 4 nothing is written; with it, the combo's choice and then the details
		// panel are saved.
		if (Features.isAvailable(4) == true)
		{
			SystemPreferences preferences = SystemPreferences.getInstance();
			preferences.setLightController((LightController) lightComboBox.getSelectedItem());
			if (currentDetails != null)
				currentDetails.save();
		}

		return false;
	}

	/**
	 * Reloads the selection from the system preferences.
	 */

	@Override
	public final void resetState()
	{
		loadSelection();
	}

	/**
	 * Saves data from all input controls to the system preferences.
	 */

	private void saveSelection()
	{
		// Same writes as saveSettings, with an early return when feature 4 is not available.
		if (Features.isAvailable(4) == false)
			return;
		
		SystemPreferences preferences = SystemPreferences.getInstance();

		preferences.setLightController((LightController) lightComboBox.getSelectedItem());

		if (currentDetails != null)
			currentDetails.save();
	}

	/**
	 * Loads the selected light controller from the system preferences.
	 */

	@Override
	public final void loadSelection()
	{	
		// Requires buildPanel and buildMenu to have run; lightComboBox and headerButton are
		// null before that.
		if (Features.isAvailable(4) == false)
		{
			lightComboBox.setEnabled(false);
		}
		else
			lightComboBox.setEnabled(true);
		
		headerButton.setSelected(true);

		// The combo and the details both follow the stored controller; a null stored value leaves
		// row 1 without details.
		lightComboBox.setSelectedItem(SystemPreferences.getInstance().getLightController());
		showControllerDetails(SystemPreferences.getInstance().getLightController());
	}
}
