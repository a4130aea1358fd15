package solvato;

import com.solvato.preferences.SystemPreferences;

import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import javax.swing.JSlider;

/**
 * The mixer settings kept from one run to the next: the six controls of each channel, in the
 * preferences node "mixer". They are put back into the mixer when this is first asked for.
 */
public final class MixerConfig {

	private static MixerConfig instance;

	private Logger logger = Logger.getLogger(getClass().getName());

	private Preferences node = SystemPreferences.getUM3Preferences().node("mixer");

	public static synchronized MixerConfig getInstance() {
		if (instance == null) {
			instance = new MixerConfig();
			instance.restore();
		}
		return instance;
	}

	/**
	 * Controls with no stored value keep theirs.
	 */
	private void restore() {
		for (int deck = 1; deck <= 2; deck++) {
			for (int i = 0; i < 6; i++) {
				JSlider control = Mixer.getInstance().getChannel(deck).getControl(i);
				control.setValue(node.getInt(deck + "." + i, control.getValue()));
			}
		}
	}

	public void save() {
		for (int deck = 1; deck <= 2; deck++) {
			for (int i = 0; i < 6; i++) {
				node.putInt(deck + "." + i, Mixer.getInstance().getChannel(deck).getControl(i).getValue());
			}
		}
		try {
			node.flush();
		} catch (BackingStoreException e) {
			logger.log(Level.WARNING, "", e);
		}
	}

	/**
	 * Hands the changed fields of a track on to the decks that hold another copy of it.
	 */
	public void updateTrack(Track2 track) {
		for (Deck deck : new Deck[] { PlayerManager.getInstance().getFirstDeck(), PlayerManager.getInstance().getSecondDeck() }) {
			Track2 loaded = deck.getTrack();
			if (loaded != null && loaded != track && loaded.equals(track)) {
				loaded.copyFrom(track);
			}
		}
	}
}
