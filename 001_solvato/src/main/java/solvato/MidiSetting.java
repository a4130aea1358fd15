package solvato;

import com.solvato.preferences.midi.MidiPreferences;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.lang.reflect.Method;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JSpinner;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * One setting of a controller's settings panel: the control that shows it, and the getter and
 * setter of its preferences class. A change of the control is stored at once.
 */
final class MidiSetting implements ItemListener, ChangeListener {

	private static final Logger logger = Logger.getLogger(MidiSetting.class.getName());

	private final MidiPreferences preferences;
	private final Method getter;
	private final Method setter;
	/** The deck of a per-deck setting; -1 for a setting of the whole controller. */
	private final int deck;
	final JComponent component;

	MidiSetting(MidiPreferences preferences, Method getter, Method setter, int deck, JComponent component) {
		this.preferences = preferences;
		this.getter = getter;
		this.setter = setter;
		this.deck = deck;
		this.component = component;
	}

	/**
	 * Shows the stored value.
	 */
	void load() {
		try {
			Object value = deck < 0 ? getter.invoke(preferences) : getter.invoke(preferences, deck);
			if (component instanceof JCheckBox) {
				((JCheckBox) component).setSelected((Boolean) value);
			} else {
				((JSpinner) component).setValue(value);
			}
		} catch (Exception e) {
			logger.log(Level.WARNING, getter.getName(), e);
		}
	}

	private void store(Object value) {
		try {
			if (deck < 0) {
				setter.invoke(preferences, value);
			} else {
				setter.invoke(preferences, deck, value);
			}
		} catch (Exception e) {
			logger.log(Level.WARNING, setter.getName(), e);
		}
	}

	@Override
	public void itemStateChanged(ItemEvent event) {
		store(((JCheckBox) component).isSelected());
	}

	@Override
	public void stateChanged(ChangeEvent event) {
		store(((JSpinner) component).getValue());
	}
}
