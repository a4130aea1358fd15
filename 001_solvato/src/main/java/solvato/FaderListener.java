/*
 * Applies the stored fader value for one channel and then resets it. Channel 3 sets the preview
 * player's rating. Every other channel sets the volume of that deck.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Setzt die Lautstärke entsprechend des Fader-Wertes.
 *
 */
final class FaderListener implements ActionListener {

    private DeckController mixer = null;
    private int channel;

    FaderListener(DeckController m, int ch) {
        this.mixer = m;
        this.channel = ch;
    }

    /** Übergibt den Fader-Wert und setzt den Fader-Wert danach zurück. */
    @Override
    public final void actionPerformed(ActionEvent evt) {
        // The pending value is read from the mixer's faderValues, indexed by this listener's
        // channel.
        FaderValue fv = ((FaderValue) mixer.faderValues.get(this.channel));
        if (this.channel == 3) {
            PreviewPlayer.getInstance().setRating(fv.value);
        } else {
            DeckController.getDeck(this.channel).getVolumeControl().setVolume(fv.value);
        }
        ((FaderValue) mixer.faderValues.get(this.channel)).reset();
    }

}
