package solvato;

import java.awt.event.ItemEvent;

public final class ReverseButton extends DeckToggleButton
{
    @Override
    public final String getButtonKey()
    {
        // The key includes the deck number, so each deck's reverse button is bound separately.
        return "button.reverse." + player.getDeckNumber();
    }

    public ReverseButton(Deck deck) {
        super(deck, "soundplayer,b_rev", "rev");
        setSelected(false);
        applySkin("dualsoundplayer,soundplayer,togglebutton", "rev");
    }

    /**
     * Any selection change, including one from toggle(), sets reverse playback to match the
     * selected state.
     */
    @Override
    public final void itemStateChanged(ItemEvent event) {
        player.setReverse(this.isSelected());
    }

    private void toggle() {
        this.setSelected(!this.isSelected());
    }
}
