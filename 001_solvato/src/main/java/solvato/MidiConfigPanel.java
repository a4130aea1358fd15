package solvato;

import com.solvato.preferences.midi.MidiPreferences;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;

/**
 * The settings panel of a controller. It offers each setting its preferences class declares (a
 * public isX or getX with a setX beside it): a check box for a switch, a number field for a mode
 * or offset, one per deck when the setting is kept per deck. Changes are stored at once.
 */
public abstract class MidiConfigPanel extends JXPanel {

	/** The decks a per-deck setting is offered for. */
	private static final int[] DECKS = { 1, 2 };

	private final MidiPreferences preferences;
	private final List<MidiSetting> settings = new ArrayList<MidiSetting>();

	protected MidiConfigPanel(MidiPreferences preferences) {
		super(new MigLayout("ins 0, wrap 2", "[][grow]", ""));
		setOpaque(false);
		this.preferences = preferences;
	}

	/**
	 * Adds the controls of the settings and shows the stored values.
	 */
	public void build() {
		for (Class type = preferences.getClass(); type != MidiPreferences.class; type = type.getSuperclass()) {
			Method[] getters = type.getDeclaredMethods();
			Arrays.sort(getters, new MethodNameComparator());
			for (Method getter : getters) {
				addSetting(getter);
			}
		}
		refresh();
	}

	private void addSetting(Method getter) {
		String name = getter.getName();
		String property = name.startsWith("is") ? name.substring(2) : name.startsWith("get") ? name.substring(3) : null;
		Class value = getter.getReturnType();
		Class[] parameters = getter.getParameterTypes();
		boolean perDeck = parameters.length == 1 && parameters[0] == int.class;
		if (property == null || !Modifier.isPublic(getter.getModifiers()) || Modifier.isStatic(getter.getModifiers())
				|| (value != boolean.class && value != int.class) || (parameters.length != 0 && !perDeck)) {
			return;
		}
		Method setter;
		try {
			setter = perDeck ? preferences.getClass().getMethod("set" + property, int.class, value)
					: preferences.getClass().getMethod("set" + property, value);
		} catch (NoSuchMethodException e) {
			return;
		}
		for (int deck : perDeck ? DECKS : new int[] { -1 }) {
			String label = property.replaceAll("(?<=[a-z])(?=[A-Z])", " ") + (deck < 0 ? "" : " (deck " + deck + ")");
			MidiSetting setting;
			if (value == boolean.class) {
				CheckBox box = new CheckBox(label);
				setting = new MidiSetting(preferences, getter, setter, deck, box);
				box.addItemListener(setting);
				add(box, "span 2");
			} else {
				JSpinner spinner = new JSpinner(new SpinnerNumberModel(Integer.valueOf(0), null, null, Integer.valueOf(1)));
				setting = new MidiSetting(preferences, getter, setter, deck, spinner);
				spinner.addChangeListener(setting);
				add(new JLabel(label));
				add(spinner);
			}
			settings.add(setting);
		}
	}

	/**
	 * Shows the stored values again.
	 */
	public void refresh() {
		for (MidiSetting setting : settings) {
			setting.load();
		}
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		for (MidiSetting setting : settings) {
			setting.component.setEnabled(enabled);
		}
	}
}
