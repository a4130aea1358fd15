package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.logging.Logger;

/**
 * A toggle button of a deck or of the mixer; it is its own item listener, so a subclass says what
 * switching does in itemStateChanged.
 */
public class DeckToggleButton extends ObservableButton implements ItemListener {

	/** Client property naming the text entry of a button in the translation. */
	static final String TRANSLATION_PATH = "translationPath";

	Logger logger = Logger.getLogger(getClass().getName());

	/** The deck the button acts on; null for mixer buttons. */
	Deck player;
	/** The deck the button belongs to; the same deck. */
	Deck deck;
	/** Where a button keeps its state between runs. */
	SystemPreferences engine = SystemPreferences.getInstance();

	public DeckToggleButton(String skinPath, String name) {
		this(null, skinPath, name);
	}

	/**
	 * @param skinPath the button's entry in the skin
	 * @param name the button's name, also its text until the skin gives it a look
	 */
	public DeckToggleButton(Deck deck, String skinPath, String name) {
		this.player = deck;
		this.deck = deck;
		setName(name);
		setText(name);
		setSkinPath(skinPath);
		addItemListener(this);
	}

	@Override
	public void itemStateChanged(ItemEvent event) {
	}

	/**
	 * Stores the button's state; buttons that keep one override it.
	 */
	public void saveState() {
	}

	/**
	 * Restores the stored state; buttons that keep one override it.
	 */
	public void readState() {
	}

	public String getLabelKey() {
		return "button." + getName();
	}

	/**
	 * @return the key under which the button's shortcut is mapped
	 */
	public String getButtonKey() {
		return getLabelKey();
	}

	public void setSkinPath(String path) {
		putClientProperty(SelectableControl.SKIN_PATH, path);
	}

	public void setTranslationPath(String path) {
		putClientProperty(TRANSLATION_PATH, path);
	}

	/**
	 * Names the skin entry and the image of the button.
	 */
	public void applySkin(String path, String image) {
		setSkinPath(path + "," + image);
	}
}
