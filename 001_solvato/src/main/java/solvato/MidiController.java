package solvato;

import com.solvato.preferences.SystemPreferences;
import com.solvato.preferences.midi.MidiPreferences;

import java.io.File;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Sequencer;
import javax.sound.midi.Synthesizer;

/**
 * Finds the MIDI controllers and runs the chosen one: its input through the MIDI map of the chosen
 * mapping, the map's LED messages to its output. The choice is the one stored by the MIDI options
 * page: a built-in mapping (found by its device name), or a device and map chosen by hand.
 */
public final class MidiController {

	/** The mapping whose controller is the built-in console. */
	private static final String CONSOLE_ID = "VestaxConsole";

	static MidiController instance;

	Logger logger = Logger.getLogger(getClass().getName());

	private MidiMapController mapController;
	/** Whether the LED listeners are attached to their controls. */
	private boolean ledsBound;

	public static synchronized MidiController getInstance() {
		if (instance == null) {
			instance = new MidiController();
		}
		return instance;
	}

	private MidiController() {
	}

	/**
	 * @return the MIDI devices that send to the program: hardware ports, without the Java synthesizer
	 *         and sequencer
	 */
	public static ArrayList<MidiDevice> getDevices() {
		return getPorts(true);
	}

	/**
	 * @param input true for the ports that send to the program, false for those that take messages
	 * @return the hardware MIDI ports, without the Java synthesizer and sequencer
	 */
	private static ArrayList<MidiDevice> getPorts(boolean input) {
		ArrayList<MidiDevice> devices = new ArrayList<MidiDevice>();
		for (MidiDevice.Info info : MidiSystem.getMidiDeviceInfo()) {
			try {
				MidiDevice device = MidiSystem.getMidiDevice(info);
				if (!(device instanceof Synthesizer) && !(device instanceof Sequencer)
						&& (input ? device.getMaxTransmitters() : device.getMaxReceivers()) != 0) {
					devices.add(device);
				}
			} catch (MidiUnavailableException e) {
				Logger.getLogger(MidiController.class.getName()).log(Level.FINE, info.getName(), e);
			}
		}
		return devices;
	}

	public String getDeviceName(MidiDevice device) {
		return device.getDeviceInfo().getName();
	}

	/**
	 * @return the pattern a device's name must match to belong to the mapping, or null
	 */
	public String getDevicePattern(String mappingId) {
		MidiMapping mapping = MidiMapping.find(mappingId);
		return mapping != null ? mapping.devicePattern : null;
	}

	/**
	 * Opens the chosen controller with its map; a controller that is running is closed first.
	 * Nothing runs when no device is chosen or found.
	 */
	public synchronized void start() {
		stop();
		MidiPreferences preferences = MidiPreferences.getInstance();
		MidiMapping[] mappings = MidiMapping.getMappings();
		int index = preferences.midi_getMidiDeviceIndex();
		if (index < 0 || index >= mappings.length) {
			return;
		}
		MidiDevice input;
		File mapFile;
		boolean console = mappings[index].getId().equals(CONSOLE_ID);
		if (!mappings[index].isManual()) {
			input = findDevice(mappings[index]);
			mapFile = mappings[index].getMapFile();
		} else {
			ArrayList<MidiDevice> devices = getDevices();
			int deviceIndex = preferences.midi_getManualMidiDeviceIndex();
			int mapIndex = preferences.midi_getManualMidiMapIndex();
			ArrayList<File> userMaps = getUserMapFiles();
			input = deviceIndex >= 0 && deviceIndex < devices.size() ? devices.get(deviceIndex) : null;
			if (mapIndex >= 0 && mapIndex < mappings.length) {
				mapFile = mappings[mapIndex].getMapFile();
			} else if (mapIndex >= mappings.length && mapIndex - mappings.length < userMaps.size()) {
				mapFile = userMaps.get(mapIndex - mappings.length);
			} else {
				mapFile = null;
			}
		}
		if (input == null) {
			return;
		}
		MidiDevice output = findOutput(getDeviceName(input));
		mapController = new MidiMapController(new MidiInputDevice(input), output != null ? new MidiOutputPort(output) : null);
		mapController.loadMidiMap(mapFile != null && mapFile.exists() ? mapFile : null);
		mapController.open();
		ControllerRegistry.getInstance().mapController = mapController;
		bindLeds();
		if (console) {
			ActionController driver = new ActionController(output != null ? mapController.getMidiOutput().receiver : null);
			driver.initialize();
			driver.bindButtons();
			ControllerRegistry.getInstance().console = driver;
		}
		logger.info("MIDI controller " + getDeviceName(input) + " runs map " + mapController.getMapName());
	}

	/**
	 * Lets the Auto DJ switch, the next-track button and the sampler's slots send their state to
	 * the controller's LEDs (with deck 1's controls), once the main window has them.
	 */
	private void bindLeds() {
		SamplerPanel sampler = AppContext.getInstance().sampler;
		if (ledsBound || sampler == null) {
			return;
		}
		ledsBound = true;
		DeckControls controls = PlayerManager.getInstance().getFirstDeck().getControls();
		bindLed(controls, MainToolbar.getInstance().getAutoMixButton(), new AutoDjListener(controls), "OUT_AUTODJ");
		bindLed(controls, MainToolbar.getInstance().getNextButton(), new FadeToNextListener(controls), "OUT_FADE_TO_NEXT");
		ButtonListener[] slotListeners = { new SamplePlayerSlot1Listener(controls), new SamplePlayerSlot2Listener(controls),
				new SamplePlayerSlot3Listener(controls), new SamplePlayerSlot4Listener(controls), new SamplePlayerSlot5Listener(controls),
				new SamplePlayerSlot6Listener(controls), new SamplePlayerSlot7Listener(controls), new SamplePlayerSlot8Listener(controls),
				new SamplePlayerSlot9Listener(controls), new SamplePlayerSlot10Listener(controls),
				new SamplePlayerSlot11Listener(controls), new SamplePlayerSlot12Listener(controls) };
		for (int i = 0; i < slotListeners.length; i++) {
			bindLed(controls, sampler.getButtons()[i], slotListeners[i], "OUT_SAMPLEPLAYER_SLOT" + (i + 1));
		}
	}

	/**
	 * @param command the MIDI out ids of the control without their _ON / _OFF end
	 */
	private static void bindLed(DeckControls controls, Control control, ButtonListener listener, String command) {
		control.addObservableButtonListener(listener);
		ControlBinding binding = new ControlBinding(control, listener);
		controls.getBindings().put(MidiOutCommand.valueOf(command + "_ON").id, binding);
		controls.getBindings().put(MidiOutCommand.valueOf(command + "_OFF").id, binding);
	}

	public synchronized void stop() {
		if (mapController != null) {
			mapController.close();
			if (ControllerRegistry.getInstance().mapController == mapController) {
				ControllerRegistry.getInstance().mapController = null;
				ControllerRegistry.getInstance().console = null;
			}
			mapController = null;
		}
	}

	/**
	 * @return the device bound to the mapping, else the first device whose name matches its pattern
	 */
	private MidiDevice findDevice(MidiMapping mapping) {
		if (mapping.getDevice().getMidiDevice() != null) {
			return mapping.getDevice().getMidiDevice();
		}
		for (MidiDevice device : getDevices()) {
			if (Pattern.matches(mapping.devicePattern, getDeviceName(device))) {
				return device;
			}
		}
		return null;
	}

	/**
	 * @return the port of the same name that takes messages (a controller's LEDs), or null
	 */
	private static MidiDevice findOutput(String name) {
		for (MidiDevice device : getPorts(false)) {
			if (device.getDeviceInfo().getName().equals(name)) {
				return device;
			}
		}
		return null;
	}

	/**
	 * @return the user's MIDI map files, in the order the options page lists them after the
	 *         built-in mappings
	 */
	static ArrayList<File> getUserMapFiles() {
		ArrayList<File> maps = new ArrayList<File>();
		File[] files = SystemPreferences.getInstance().getMidiMapUserDirectory().listFiles();
		if (files != null) {
			for (File file : files) {
				String extension = FileUtils2.getExtension(file.getAbsolutePath());
				for (String xmlExtension : FileType.XML.filter.getExtensions()) {
					if (file.isFile() && xmlExtension.equals(extension)) {
						maps.add(file);
					}
				}
			}
		}
		return maps;
	}
}
