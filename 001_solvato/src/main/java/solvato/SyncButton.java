package solvato;

import java.awt.event.ActionEvent;
import java.util.logging.Level;

/**
 * A left click syncs this deck's BPM. A right press also flips the sync toggle, through
 * SyncButtonMouseListener.
 */
public final class SyncButton
extends DeckButton {
    public SyncButton(Deck syncDeck) {
        super(syncDeck, "soundplayer/button[@id='sync']", "sync_bpm", true);
        this.addMouseListener(new SyncButtonMouseListener(this));
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        this.player.syncBpm(false);
    }

    private void reloadSkin() {
        if (this.skin == null) {
            this.logger.warning("No skin loaded!");
            return;
        }
        try {
            // The skin path is chosen per deck: deck 1 reads the button with id sync1, deck 2
            // sync2.
            this.skinItNew("dualsoundplayer/soundplayer/syncpanel/button[@id='sync" + this.deck.getDeckNumber() + "']");
        }
        catch (Exception e) {
            this.logger.log(Level.WARNING, "Skin is corrupt! Couldn't read all settings", e);
        }
    }

    @Override
    public final void updateUI() {
        super.updateUI();
        // skin can still be null when updateUI is called; the reload is skipped then.
        if (this.skin != null) {
            this.reloadSkin();
        }
    }

    @Override
    public final String getButtonKey() {
        return "button.syncplayer." + this.deck.getDeckNumber();
    }
}
