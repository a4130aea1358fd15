package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Logger;

import org.jdom.Element;

/**
 * A push button of a deck; it is its own action listener, so a subclass says what a click does in
 * actionPerformed.
 */
public class DeckButton extends SelectableControl implements ActionListener {

	Logger logger = Logger.getLogger(getClass().getName());

	/** The deck the button acts on. */
	Deck player;
	/** The deck the button belongs to; the same deck. */
	Deck deck;
	/** The skin the button reads its look from; null until a skin is loaded. */
	Element skin;

	/**
	 * @param skinPath the button's entry in the skin
	 * @param name the button's name, also its text until the skin gives it a look
	 */
	public DeckButton(Deck deck, String skinPath, String name) {
		this(deck, skinPath, name, false);
	}

	/**
	 * @param multiFire whether a held button keeps firing
	 */
	public DeckButton(Deck deck, String skinPath, String name, boolean multiFire) {
		this.player = deck;
		this.deck = deck;
		setName(name);
		setText(name);
		skinItNew(skinPath);
		setEnableMultiFire(multiFire);
		addActionListener(this);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
	}

	/**
	 * @return the key under which the button's shortcut is mapped
	 */
	public String getButtonKey() {
		return "button." + getName() + "." + this.deck.getDeckNumber();
	}
}
