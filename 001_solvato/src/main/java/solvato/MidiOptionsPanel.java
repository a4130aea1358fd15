/*
 * Settings page for MIDI hardware. buildDevicePanel runs only once; it fills a combo with all
 * known MIDI mappings and binds each detected MIDI device to a mapping, first by USB device id and
 * otherwise by device-name pattern. It also builds a hidden manual panel with device and midimap
 * combos plus import and export of midimap XML files, a box for the chosen mapping's own config
 * panel, and a MIDI-learn panel. loadSelection copies the stored MidiPreferences indices into the
 * combos, and saveSettings writes them back and starts the MidiController. Most work is skipped
 * when Features.isAvailable(4) is false.
 */
package solvato;

import com.proxound.usb.USBHandler;
import com.solvato.preferences.SystemPreferences;
import com.solvato.preferences.midi.MidiPreferences;

import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import javax.sound.midi.MidiDevice;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileNameExtensionFilter;

import net.miginfocom.swing.MigLayout;

import org.apache.commons.io.FilenameUtils;
import org.jdesktop.swingx.JXHyperlink;
import org.jdesktop.swingx.JXPanel;

public final class MidiOptionsPanel extends BasePanel
{
	Logger logger = Logger.getLogger(getClass().getName());
	Translator messages = Translator.getInstance();
	private JScrollPane scrollPane;
	private MidiMapTable mapTable;
	private ObservableButton listView;
	private MidiMapping mapInfo;
	private MidiMapController mapController;
	private JPanel contentPanel;
	private MidiController deviceManager;
	/**
	 * Holds every MidiMapping; while it is null the device panel has not been built yet, and
	 * loadSelection and saveSettings do nothing.
	 */
	PresetComboBox deviceCombo;
	MidiConfigPanel infoPanel;
	ExtrasContainer mapPanel;
	ExtrasContainer mainPanel;
	/**
	 * Top container that rebuildView shows; it holds mainPanel directly, or inside a
	 * PlaceholderWrapper when the feature check fails.
	 */
	ExtrasContainer rootPanel;
	PresetComboBox manualDeviceCombo;
	PresetComboBox manualMapCombo;
	JXPanel manualPanel;
	JXHyperlink infoLink;
	private JXPanel infoContainer;
	private MediaChoice deviceButton;
	private MediaChoice mapButton;
	/**
	 * These keys match the ids given to the two MediaChoice buttons in buildMenu.
	 */
	private static String DEVICE_KEY = "mididevice";
	private static String MAPPING_KEY = "midimapping";
	MidiPreferences midiPreferences = MidiPreferences.getInstance();
	JXPanel midiLearnPanel;
	CheckBox enableMidiLearnBox;
	private TextButton midiLearnButton;

	@Override
	public final void onShow()
	{
		// The refresh must run on the event dispatch thread. From other threads it is queued; on
		// that thread it runs at once.
		if (Features.isAvailable(4))
		{
			Runnable refreshTask = new MidiRefreshTask(this);
			if (!SwingUtilities.isEventDispatchThread()) {
				SwingUtilities.invokeLater(refreshTask);
			} else {
				refreshTask.run();
			}
			return;
		}
	}

	/**
	 * Works like onShow: it does nothing when the feature check fails, queues the refresh from
	 * other threads and runs it at once on the event dispatch thread.
	 */
	private void scheduleRefresh()
	{
		if (!Features.isAvailable(4)) {
			return;
		}
		Runnable refreshTask = new MidiRefreshTask(this);
		if (!SwingUtilities.isEventDispatchThread()) {
			SwingUtilities.invokeLater(refreshTask);
			return;
		}
		refreshTask.run();
	}

	@Override
	public final void reset() {
		loadSelection();
	}

	@Override
	public final void loadSelection()
	{
		if (!Features.isAvailable(4)) {
			return;
		}
		// The manual combos and the learn checkbox are created in the same buildDevicePanel run as
		// deviceCombo, but each is still checked before use.
		if (this.deviceCombo != null)
		{
			this.deviceCombo.setEnabled(true);
			this.deviceCombo.setSelectedIndex(this.midiPreferences.midi_getMidiDeviceIndex());
			if (this.infoPanel != null) {
				this.infoPanel.refresh();
			}
			// A stored manual index is applied only when it is below the item count, since
			// JComboBox.setSelectedIndex throws for larger values; for example, with 3 midimap
			// entries a stored index of 4 leaves the current selection in place.
			if (this.manualDeviceCombo != null && this.midiPreferences.midi_getManualMidiDeviceIndex() < this.manualDeviceCombo.getItemCount()) {
				this.manualDeviceCombo.setSelectedIndex(this.midiPreferences.midi_getManualMidiDeviceIndex());
			}
			if (this.manualMapCombo != null && this.midiPreferences.midi_getManualMidiMapIndex() < this.manualMapCombo.getItemCount()) {
				this.manualMapCombo.setSelectedIndex(this.midiPreferences.midi_getManualMidiMapIndex());
			}
			if (this.enableMidiLearnBox != null) {
				this.enableMidiLearnBox.setSelected(this.midiPreferences.midi_learn_isMidiLearnEnabled());
			}
		}
	}

	private MidiOptionsPanel getPanel()
	{
		return this;
	}

	/**
	 * buildDevicePanel returns at once after its first run, so later calls only show rootPanel
	 * again.
	 */
	void rebuildView()
	{
		buildDevicePanel();
		showPanel(this.rootPanel);
	}

	@Override
	protected final ButtonPanel buildMenu()
	{
		this.deviceButton = new MediaChoice("mididevice", this.messages.getText("setup/midi/jlabel[@id='midi_device']/label"));
		Features.isAvailable(4);
		this.deviceButton.addActionListener(new DeviceButtonListener(this));
		this.mapButton = new MediaChoice("midimapping", this.messages.getText("setup/midi/jlabel[@id='midimapping']/label"));
		Features.isAvailable(4);
		this.mapButton.addActionListener(new MappingButtonListener(this));
		ButtonPanel buttonPanel = super.buildMenu();
		// Only the device button is added to the menu panel returned by super.buildMenu().
		buttonPanel.addButton(this.deviceButton);

		return buttonPanel;
	}

	@Override
	public final boolean saveSettings()
	{
		// Stores the choice of the built page and runs the chosen controller with it.
		if (Features.isAvailable(4) && this.deviceCombo != null)
		{
			this.midiPreferences.midi_setMidiDeviceIndex(this.deviceCombo.getSelectedIndex());
			// The two manual combos exist whenever deviceCombo does, because all three are created
			// in buildDevicePanel.
			this.midiPreferences.midi_setManualMidiDeviceIndex(this.manualDeviceCombo.getSelectedIndex());
			this.midiPreferences.midi_setManualMidiMapIndex(this.manualMapCombo.getSelectedIndex());
			// The controller is started after all three indices are stored, so it works with the
			// new choice.
			MidiController.getInstance().start();
		}
		// Returns false whatever was saved.
		return false;
	}

	/**
	 * mainPanel doubles as the built-once flag: it is assigned first, and any later call returns
	 * before anything is replaced.
	 */
	final void buildDevicePanel()
	{
		if (this.mainPanel != null) {
			return;
		}
		this.mainPanel = new ExtrasContainer(this, this);
		this.deviceCombo = new PresetComboBox();
		Features.isAvailable(4);
		this.deviceCombo.setRenderer(new MappingCellRenderer());
		this.deviceCombo.setModel(new DefaultComboBoxModel(MidiMapping.getMappings()));
		if (Features.isAvailable(4))
		{
			// USB pass: for each MIDI device and each USB id that has a mapping, that mapping's
			// device is reset and bound to the current MIDI device. With devices [A, B] and one
			// mapped USB id, the mapping ends up bound to B, the last device in the list.
			ArrayList<MidiDevice> devices = MidiController.getDevices();
			boolean matched = false;
			try
			{
				USBHandler usbHandler = USBHandler.getInstance();
				String[] usbDeviceIds = usbHandler.getDeviceIds();
				for (MidiDevice device : devices)
				{
					for (int i = 0; i < usbDeviceIds.length; i++)
					{
						String usbDeviceId = usbDeviceIds[i];
						String mappingName = MidiMapping.findMappingName(usbDeviceId); 
						if (mappingName != null)
						{
							MappedDevice mappedDevice = MidiMapping.findDevice(usbDeviceId);
							mappedDevice.reset();
							mappedDevice.setMidiDevice(device);
							matched = true;
						}
					}
				}
			}
			// the USB support library is optional; fall back to matching device names
			catch (NoClassDefFoundError missingUsbSupport) {}
			// Name pass, used only when no USB id had a mapping: Pattern.matches requires the
			// whole device name to match, so the pattern "Foo.*" matches "Foo Mk2" but "Foo" does
			// not. Mappings with no pattern are skipped.
			if (!matched) {
				for (MidiDevice device : devices)
				{
					String deviceName = MidiController.getInstance().getDeviceName(device); 
					for (int j = 0; j < this.deviceCombo.getItemCount(); j++)
					{
						MidiMapping mapping = (MidiMapping)this.deviceCombo.getItemAt(j);
						MappedDevice mappedDevice = mapping.getDevice();
						String pattern;
						if ((pattern = MidiController.getInstance().getDevicePattern(mapping.getId())) != null)
							if (Pattern.matches(pattern, deviceName))
							{
								mappedDevice.reset();
								mappedDevice.setMidiDevice(device);
							}
					}
				}
			}
		}
		// The listener is added only after the model and device bindings are in place, so it does
		// not react to the initial fill.
		this.deviceCombo.addItemListener(new DeviceComboListener(this));
		this.infoLink = new JXHyperlink(new InfoLinkAction(this));
		JXPanel devicePanel = new JXPanel(new MigLayout("insets 0", "[fill,grow, center]", "[][]"));
		devicePanel.setOpaque(false);
		devicePanel.setBorder(BorderFactory2.createTitledBorder(this.messages.getText("setup/midi/jlabel[@id='midi_device']/label"), devicePanel));
		devicePanel.add(this.deviceCombo);
		devicePanel.add(this.infoLink, "newline, grow");
		HeadlineLabel deviceLabel = new HeadlineLabel(this.messages.getText("setup/midi/jlabel[@id='midi_device']/label"));
		this.manualDeviceCombo = new PresetComboBox();
		ArrayList<MidiDevice> availableDevices = MidiController.getDevices();
		
		// One DeviceEntry per device, in the order MidiController.getDevices() returns them; the
		// stored manual device index refers to this order.
		ArrayList deviceEntries = new ArrayList(availableDevices.size());
		for (MidiDevice device : availableDevices)
		{
			DeviceEntry entry = new DeviceEntry("");
			entry.device = device;
			deviceEntries.add(entry);
		}
		this.manualDeviceCombo.setModel(new DeviceListModel(deviceEntries));
		HeadlineLabel mappingLabel = new HeadlineLabel(this.messages.getText("setup/midi/jlabel[@id='midimapping']/label"));
		this.manualMapCombo = new PresetComboBox();
		// Must follow the creation of manualMapCombo, or refreshMidimapList returns without
		// filling it.
		refreshMidimapList();
		TextButton exportButton = new TextButton("Export Midimap");
		this.messages.translateButtonWithFallback(exportButton, "setup/midi/midi_learn/jbutton[@id='export']");
		exportButton.addActionListener(new ExportMidimapListener(this));
		TextButton importButton = new TextButton("Import Midimap");
		this.messages.translateButtonWithFallback(importButton, "setup/midi/midi_learn/jbutton[@id='import']");
		importButton.addActionListener(new ImportMidimapListener(this));
		this.manualPanel = new JXPanel();
		this.manualPanel.setOpaque(false);
		// The manual panel starts hidden; setManualVisible shows or hides it.
		this.manualPanel.setVisible(false);
		this.manualPanel.setBorder(BorderFactory2.createTitledBorder(this.messages.getText("setup/midi/jlabel[@id='midi_manual_choice']/label"), this.manualPanel));
		this.manualPanel.setLayout(new MigLayout("insets 0, flowx", "[][]", "[][]"));
		this.manualPanel.add(deviceLabel, "");
			this.manualPanel.add(this.manualDeviceCombo, "");
		this.manualPanel.add(mappingLabel, "newline");
			this.manualPanel.add(this.manualMapCombo, "");
		this.manualPanel.add(importButton, "newline");
			this.manualPanel.add(exportButton, "");
		this.infoContainer = new JXPanel();this.infoContainer.setOpaque(false);this.infoContainer.setBorder(BorderFactory2.createTitledBorder(this.messages.getText("setup/midi/jlabel[@id='midi_configuration']/label"), this.infoContainer));
		// Under hidemode 2 a hidden child gets zero size and zero gaps, so hiding manualPanel
		// closes up its space.
		this.mainPanel.setLayout(new MigLayout("insets 0, hidemode 2, flowy", "[fill,grow]", "[][]"));
		this.mainPanel.add(devicePanel, "grow");
			this.mainPanel.add(this.manualPanel, "grow");
		this.mainPanel.add(this.infoContainer, "grow");
		// The learn panel is always built, because setManualVisible uses it, but it joins the
		// layout only when the config key test.enable_midi_learn is true (false by default).
		buildMidiLearnPanel();
		boolean midiLearnEnabled = Config.getBoolean("test.enable_midi_learn", false);
		if (midiLearnEnabled)
		{
			this.mainPanel.add(this.midiLearnPanel, "grow");
			this.midiLearnPanel.setVisible(true);
		}
		this.rootPanel = new ExtrasContainer(this, this);
		this.rootPanel.setLayout(new MigLayout("ins 0,fill", "[grow,fill]", "[grow,fill]"));
		// When the feature check fails, the whole main panel is shown inside a PlaceholderWrapper
		// instead of directly.
		if (!Features.isAvailable(4))
		{
			PlaceholderWrapper wrapper = new PlaceholderWrapper(this.mainPanel);
			this.rootPanel.add(wrapper.getComponent(), "grow");
		}
		else
		{
			this.rootPanel.add(this.mainPanel, "grow");
		}
	}

	private void buildMidiLearnPanel()
	{
		this.midiLearnPanel = new JXPanel();
		this.midiLearnPanel.setOpaque(false);
		this.midiLearnPanel.setBorder(BorderFactory2.createTitledBorder("Midi Learn Settings", this.midiLearnPanel));
		this.enableMidiLearnBox = new CheckBox("Enable Midi Learn");
		this.enableMidiLearnBox.addItemListener(new MidiLearnToggleListener(this));
		this.midiLearnButton = new TextButton("Midi Learn Settings");
		this.midiLearnButton.addActionListener(new MidiLearnSettingsListener(this));
		this.midiLearnPanel.setLayout(new MigLayout("ins 0 , fill", "", ""));
		this.midiLearnPanel.add(this.enableMidiLearnBox, "");
		this.midiLearnPanel.add(this.midiLearnButton, "newline");
	}

	/**
	 * Replaces the model with a new one: built-in MidiMapping objects come first, then the base
	 * name of each file in the user midimap directory whose extension equals one of the XML
	 * filter's extensions. For example, mymap.xml adds the String "mymap", so user entries are
	 * plain strings, not MidiMapping objects.
	 */
	final void refreshMidimapList()
	{
		if (this.manualMapCombo == null) {
			return;
		}
		DefaultComboBoxModel mapModel = new DefaultComboBoxModel(MidiMapping.getMappings());
		SystemPreferences systemPreferences = SystemPreferences.getInstance();
		File midiMapDirectory = systemPreferences.getMidiMapUserDirectory();
		if (midiMapDirectory != null)
		{
			File[] files = midiMapDirectory.listFiles();
			for (File file : files) {
				if (file.isFile())
				{
					String extension = FileUtils2.getExtension(file.getAbsolutePath());
					for (String xmlExtension : FileType.XML.filter.getExtensions()) {
						if ((extension != null) && (extension.equals(xmlExtension))) {
							mapModel.addElement(FilenameUtils.getBaseName(file.getAbsolutePath()));
						}
					}
				}
			}
		}
		// Replacing the model resets the selection, so loadSelection has to run again to restore
		// the stored manual index.
		this.manualMapCombo.setModel(mapModel);
	}

	/**
	 * Opens a dialog that shows only XML files; a chosen file is copied under its own name into
	 * the user midimap directory. The list is refreshed after the copy so the new entry appears.
	 * If the dialog is cancelled, the selected file is null and nothing happens.
	 */
	void importMidimap()
	{
		FileChooserDialog chooser = new FileChooserDialog(MainFrame.sharedInstance, SystemPreferences.getInstance().getLastDirectory(), false, false);chooser.setDialogTitle(this.messages.getText("setup/midi/midi_learn/message[@id='fc_midimap_import']"));
		FileNameExtensionFilter[] filters = { FileType.XML.filter };
		chooser.setFileFilters(filters);
		chooser.setAcceptAllFileFilterUsed(false);
		chooser.showOpenDialog();
		File selectedFile = chooser.getSelectedFile();
		SystemPreferences systemPreferences = SystemPreferences.getInstance();
		File midiMapDirectory = systemPreferences.getMidiMapUserDirectory();
		if (selectedFile != null)
		{
			FileUtils2.copyFile(selectedFile, new File(midiMapDirectory.getAbsolutePath() + File.separator + selectedFile.getName()));
			refreshMidimapList();
		}
	}

	/**
	 * Writes the map only when a target file was chosen and the selected manual entry is a
	 * MidiMapping; user-file entries, which are plain strings, are not exported.
	 */
	void exportMidimap()
	{
		FileChooserDialog chooser = new FileChooserDialog(MainFrame.sharedInstance, SystemPreferences.getInstance().getLastDirectory(), false, false);chooser.setDialogTitle(this.messages.getText("setup/midi/midi_learn/message[@id='fc_midimap_export']"));
		FileNameExtensionFilter[] filters = { FileType.XML.filter };
		chooser.setFileFilters(filters);
		chooser.showSaveDialog();
		File targetFile = chooser.getTargetFile();
		if ((targetFile != null) && ((this.manualMapCombo.getSelectedItem() instanceof MidiMapping)))
		{
			MidiMapping mapping = (MidiMapping)this.manualMapCombo.getSelectedItem();
			new MidiMapWriter().write(mapping, targetFile);
		}
	}

	/**
	 * Rebuilds the combo model and binds devices by name pattern only, without the USB pass.
	 */
	private void populateDeviceCombo()
	{
		this.deviceCombo.setRenderer(new MappingCellRenderer());
		this.deviceCombo.setModel(new DefaultComboBoxModel(MidiMapping.getMappings()));
		if (Features.isAvailable(4))
		{
			ArrayList<MidiDevice> devices = MidiController.getDevices();
			for (MidiDevice device : devices)
			{
				String deviceName = MidiController.getInstance().getDeviceName(device); 
				for (int j = 0; j < this.deviceCombo.getItemCount(); j++)
				{
					MidiMapping mapping = (MidiMapping)this.deviceCombo.getItemAt(j);
					MappedDevice mappedDevice = mapping.getDevice();
					String pattern = MidiController.getInstance().getDevicePattern(mapping.getId());
					if (pattern != null) {
						if (Pattern.matches(pattern, deviceName))
						{
							mappedDevice.reset();
							mappedDevice.setMidiDevice(device);
						}
					}
				}
			}
		}
	}

	/**
	 * Repeats buildDevicePanel's matching on a fresh model: the USB-id pass first, then the
	 * name-pattern pass if nothing matched or the USB classes cannot be loaded.
	 */
	void populateDeviceComboUsb() {
		this.deviceCombo.setRenderer(new MappingCellRenderer());
		this.deviceCombo.setModel(new DefaultComboBoxModel(MidiMapping.getMappings()));
		if (Features.isAvailable(4))
		{
			ArrayList<MidiDevice> devices = MidiController.getDevices();
			boolean matched = false;
			try
			{
				USBHandler usbHandler = USBHandler.getInstance();
				String[] usbDeviceIds = usbHandler.getDeviceIds();
				for (MidiDevice device : devices)
				{
					for (int i = 0; i < usbDeviceIds.length; i++)
					{
						String usbDeviceId = usbDeviceIds[i];
						String mappingName = MidiMapping.findMappingName(usbDeviceId); 
						if (mappingName != null)
						{
							MappedDevice mappedDevice = MidiMapping.findDevice(usbDeviceId);
							mappedDevice.reset();
							mappedDevice.setMidiDevice(device);
							matched = true;
						}
					}
				}
			}
			// the USB support library is optional; fall back to matching device names
			catch (NoClassDefFoundError missingUsbSupport) {}
			if (!matched) {
				for (MidiDevice device : devices)
				{
					String deviceName = MidiController.getInstance().getDeviceName(device); 
					for (int j = 0; j < this.deviceCombo.getItemCount(); j++)
					{
						MidiMapping mapping = (MidiMapping)this.deviceCombo.getItemAt(j);
						MappedDevice mappedDevice = mapping.getDevice();
						String pattern;
						if ((pattern = MidiController.getInstance().getDevicePattern(mapping.getId())) != null)
							if (Pattern.matches(pattern, deviceName))
							{
								mappedDevice.reset();
								mappedDevice.setMidiDevice(device);
							}
					}
				}
			}
		}
	}

	/**
	 * Removes the previous config panel, points the info link at the mapping, and shows a new
	 * instance of the mapping's panel class, enabled only when the feature check passes. A null
	 * item just clears the box. When the mapping has no panel class, the method returns before the
	 * window is packed.
	 */
	void showDeviceInfo(MidiMapping item)
	{
		if (this.infoPanel != null)
		{
			this.infoContainer.remove(this.infoPanel);
			this.infoContainer.revalidate();
		}
		if (item != null)
		{
			this.infoLink.setName(item.getId());
			this.infoLink.setText(String.format("<html><div style='align:center;'>" + "More information about: <b>%s</b>" + "</div></html>", item.getDisplayName()));
			Class panelClass = item.getPanelClass();
			if (panelClass == null) {
				return;
			}
			MidiConfigPanel providerView = null;
			try
			{
				// newInstance needs an accessible no-argument constructor; any failure is logged
				// as a warning and the box stays empty.
				providerView = (MidiConfigPanel)panelClass.newInstance();
			}
			catch (Exception exception)
			{
				this.logger.log(Level.WARNING, "", exception);
			}
			if (providerView != null)
			{
				providerView.build();
				providerView.setEnabled(Features.isAvailable(4));
				this.infoContainer.add(providerView, "grow");
				this.infoContainer.revalidate();
				this.infoPanel = providerView;
			}
		}
		Window window = SwingUtilities.getWindowAncestor(this);
		if (window != null) {
			// Packing lets the window resize to fit the config panel that was swapped in.
			window.pack();
		}
	}

	/**
	 * Showing the manual panel also clears the mapping info box. The learn panel's visibility
	 * follows the same flag even when it is not in the layout.
	 */
	void setManualVisible(boolean visible)
	{
		if (this.manualPanel.isVisible() != visible)
		{
			this.manualPanel.setVisible(visible);
			if (visible) {
				showDeviceInfo((MidiMapping)null);
			}
		}
		if (this.midiLearnPanel.isVisible() != visible) {
			this.midiLearnPanel.setVisible(visible);
		}
	}

	/**
	 * Built once, like the device panel; it assigns mapTable, which onMapRowSelected needs.
	 */
	void buildMapPanel()
	{
		if (this.mapPanel != null) {
			return;
		}
		this.mapPanel = new ExtrasContainer(this, this);
		JPanel tablePanel = new JPanel();
		tablePanel.setOpaque(false);
		tablePanel.setLayout(new MigLayout("ins 0", "[fill,grow]", "[fill,grow]"));
		tablePanel.setBorder(BorderFactory2.createTitledBorder(" ", tablePanel));
		MidiMapTable midiMapTable = new MidiMapTable();
		this.mapTable = midiMapTable;
		tablePanel.add(new ScrollWrapper(midiMapTable), "grow");
		this.mapPanel.setLayout(new MigLayout("ins 0", "[fill,grow]", "[fill,grow]"));
		this.mapPanel.add(tablePanel, "grow");
	}

	public final void onMapRowSelected()
	{
		int selectedRow = this.mapTable.getSelectedRow();
		// getSelectedRow gives -1 when no row is selected, and then the method returns at once.
		if (selectedRow < 0) {
			return;
		}
		this.mapTable.getModel().getValueAt(selectedRow, 0);
	}

	/**
	 * Order matters: the controller singleton is stored, the device panel is built, and only then
	 * is the device button clicked so its listener finds the panel ready. deviceButton is created
	 * in buildMenu, so that must already have run.
	 */
	@Override
	protected final void initialize()
	{
		super.initialize();
		this.deviceManager = MidiController.getInstance();
		new MidiMapController();

		buildDevicePanel();
		this.deviceButton.doClick();
	}

	private void setTablesVisible(boolean visible)
	{
		this.scrollPane.setVisible(visible);
		this.listView.setVisible(visible);
	}

	private static void showTestWindow()
	{
		MidiController.getInstance().start();
		JFrame frame = new JFrame("MidiOptions");
		// 3 is JFrame.EXIT_ON_CLOSE, so closing this frame ends the JVM.
		frame.setDefaultCloseOperation(3);
		frame.setBounds(50, 50, 400, 400);
		frame.add(new MidiOptionsPanel());
		frame.setVisible(true);
	}

	
}
