package solvato;

import com.solvato.midi.denon.MidiConfigPanel_Denon;
import com.solvato.midi.denon.hc4500.MidiConfigPanel_DenonHC4500;
import com.solvato.midi.denon.mc3000.MidiConfigPanel_DenonMC3000;
import com.solvato.midi.denon.mc6000.MidiConfigPanel_DenonMC6000;
import com.solvato.midi.denon.sc2000.MidiConfigPanel_Denon_DNSC2000;
import com.solvato.midi.eksotus.MidiConfigPanel_EKS_Otus;
import com.solvato.midi.eksxp10.MidiConfigPanel_EKS_XP10;
import com.solvato.midi.hercules.dj4set.MidiConfigPanel_Hercules_DJ4Set;
import com.solvato.midi.hercules.mk1.MidiConfigPanel_HerculesConsole;
import com.solvato.midi.maudio.xponent.MidiConfigPanel_xponent;
import com.solvato.midi.vestax.vci100.MidiConfigPanel_VestaxConsole;
import com.solvato.preferences.SystemPreferences;

import java.io.File;

/**
 * A controller the program knows: its name, the pattern its MIDI device's name matches, its
 * settings panel and the device it is bound to. Its MIDI map is the file named after its id in
 * the user's midimap folder (importing a map of that name gives the controller its map). The last
 * entry is the manual choice of any device and map.
 */
public final class MidiMapping {

	/** The id of the manual choice. */
	static final String MANUAL_ID = "manual";

	private static MidiMapping[] mappings;

	private final String id;
	private final String displayName;
	/** A regular expression the whole device name must match; null for the manual choice. */
	final String devicePattern;
	/** The USB ids ("vendor:product") of the controller; none are known, so names decide. */
	private final String[] usbIds = {};
	private final Class panelClass;
	private final MappedDevice device = new MappedDevice();

	private MidiMapping(String id, String displayName, String devicePattern, Class panelClass) {
		this.id = id;
		this.displayName = displayName;
		this.devicePattern = devicePattern;
		this.panelClass = panelClass;
	}

	/**
	 * @return the built-in mappings, the manual choice last
	 */
	public static synchronized MidiMapping[] getMappings() {
		if (mappings == null) {
			mappings = new MidiMapping[] {
					new MidiMapping("Denon", "Denon (other models)", "(?i)(?!.*(HC-?4500|MC-?3000|MC-?6000|SC-?2000)).*(denon|DN-).*", MidiConfigPanel_Denon.class),
					new MidiMapping("DenonHC4500", "Denon DN-HC4500", "(?i).*HC-?4500.*", MidiConfigPanel_DenonHC4500.class),
					new MidiMapping("DenonMC3000", "Denon MC3000", "(?i).*MC-?3000.*", MidiConfigPanel_DenonMC3000.class),
					new MidiMapping("DenonMC6000", "Denon MC6000", "(?i).*MC-?6000.*", MidiConfigPanel_DenonMC6000.class),
					new MidiMapping("Denon_DNSC2000", "Denon DN-SC2000", "(?i).*SC-?2000.*", MidiConfigPanel_Denon_DNSC2000.class),
					new MidiMapping("EKS_Otus", "EKS Otus", "(?i).*otus.*", MidiConfigPanel_EKS_Otus.class),
					new MidiMapping("EKS_XP10", "EKS XP10", "(?i).*XP-?10.*", MidiConfigPanel_EKS_XP10.class),
					new MidiMapping("HerculesConsole", "Hercules DJ Console", "(?i).*DJ ?Console.*", MidiConfigPanel_HerculesConsole.class),
					new MidiMapping("Hercules_DJ4Set", "Hercules DJ4Set", "(?i).*DJ ?4 ?Set.*", MidiConfigPanel_Hercules_DJ4Set.class),
					new MidiMapping("xponent", "M-Audio Xponent", "(?i).*xponent.*", MidiConfigPanel_xponent.class),
					new MidiMapping("VestaxConsole", "Vestax VCI-100", "(?i).*VCI-?100.*", MidiConfigPanel_VestaxConsole.class),
					new MidiMapping(MANUAL_ID, "Other device (manual choice)", null, null) };
		}
		return mappings;
	}

	/**
	 * @return the id of the mapping for the USB device, or null when none is known
	 */
	public static String findMappingName(String usbId) {
		MidiMapping mapping = findByUsbId(usbId);
		return mapping != null ? mapping.id : null;
	}

	/**
	 * @return the device of the mapping for the USB device, or null when none is known
	 */
	public static MappedDevice findDevice(String usbId) {
		MidiMapping mapping = findByUsbId(usbId);
		return mapping != null ? mapping.device : null;
	}

	private static MidiMapping findByUsbId(String usbId) {
		for (MidiMapping mapping : getMappings()) {
			for (String id : mapping.usbIds) {
				if (id.equalsIgnoreCase(usbId)) {
					return mapping;
				}
			}
		}
		return null;
	}

	/**
	 * @return the mapping with the id, or null
	 */
	static MidiMapping find(String id) {
		for (MidiMapping mapping : getMappings()) {
			if (mapping.id.equals(id)) {
				return mapping;
			}
		}
		return null;
	}

	public MappedDevice getDevice() {
		return device;
	}

	public String getId() {
		return id;
	}

	public String getDisplayName() {
		return displayName;
	}

	/**
	 * @return the controller's settings panel (a MidiConfigPanel), or null when it has none
	 */
	public Class getPanelClass() {
		return panelClass;
	}

	/**
	 * @return the file of the controller's MIDI map; it may not exist yet
	 */
	File getMapFile() {
		return new File(SystemPreferences.getInstance().getMidiMapUserDirectory(), id + ".xml");
	}

	boolean isManual() {
		return devicePattern == null;
	}

	@Override
	public String toString() {
		return displayName;
	}
}
