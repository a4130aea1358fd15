/*
 * A toggle button that starts the auto-DJ when selected and stops it when deselected. A button
 * built with pFromWidget true only gets the widget skin path and ignores state changes. The mixer
 * button registers with ListenerRegistry and does the real work in itemStateChanged. On selection
 * it stops any crossfader fade, picks the start deck, starts that deck if it is idle, then either
 * fades the crossfader toward it with a start callback or clears the JustStart flag. Every
 * instance uses one static model, so the widget and mixer buttons share a single selected state.
 */
package solvato;

import java.awt.event.ItemEvent;

import javax.swing.DefaultButtonModel;
import javax.swing.JToggleButton;

/**
 *
 * Der AutoMixButton - zum Starten des Auto-DJ-Vorgangs-
 *
 */
public final class AutoMixButton extends DeckToggleButton {

    /** baut Player, Waitlist und Select / Automix zusammen. */
    private AutoDj autoDj = null;

    /**
     * When true, itemStateChanged does nothing, so only the mixer button starts or stops the
     * auto-DJ.
     */
    private boolean fromWidget = false;

    /** Model. */
    private static DefaultButtonModel TOGGLE_MODEL = new JToggleButton.ToggleButtonModel();

    private double lastValue = 0.0;

    /**
     * Konstruktor.
     *
     * @param pFromWidget boolean
     */
    public AutoMixButton(boolean pFromWidget) {
        super("mixer,b_automix", "autoMix");

        this.fromWidget = pFromWidget;

        // AbstractButton ignores further clicks that come within 400 ms of the previous one, which
        // filters out quick repeated toggles.
        this.setMultiClickThreshhold(400);

        // Model
        this.setModel(TOGGLE_MODEL);

        this.autoDj = AutoDj.getInstance();

        // Label
        if (pFromWidget) {
            this.setSkinPath("widgets/widget[@id='fading']/fadingpanel/togglebutton[@id='autodj']");
        } else {
            this.setSkinPath("mixer/switchable_panel/fadingpanel/togglebutton[@id='autodj']");
            // Only the mixer button registers here; widget buttons are never added to
            // ListenerRegistry.
            ListenerRegistry.getInstance().register(this);
        }
    }

    /**
     * Liefert den Label-Schlüssel.
     */
    @Override
    public final String getLabelKey() {
        return Labels.autoMix;
    }

    /**
     * Berechnet beim Einschalten den SoundPlayer, bei dem der AutoDj starten soll,
     * und startet den AutoDj; beim Ausschalten wird er gestoppt.
     */
    @Override
    public final void itemStateChanged(ItemEvent e) {
        if (!this.fromWidget) {
            final Slider fader = AudioEngine.getInstance().getMixer().getCrossfader();
            fader.stopFading();
            // Any state change first stops a running crossfader fade, so a fade still in progress
            // cannot keep moving once the button is pressed.
            if (e.getStateChange() == ItemEvent.SELECTED) {
                Deck startSP = null;

                if (this.autoDj.preferences.isPlayOrder_DJ_Mode()) {
                    PlayerManager.getInstance().ensureOneStopped();
                }

                // Start-SoundPlayer "analysieren"
                if (!PlayerManager.getInstance().getFirstDeck().isPlaying()
                        || PlayerManager.getInstance().getSecondDeck().isPlaying()) {
                    // Only the second deck is playing, so the auto-DJ continues from it.
                    if (!PlayerManager.getInstance().getFirstDeck().isPlaying()
                            && PlayerManager.getInstance().getSecondDeck().isPlaying()) {
                        startSP = PlayerManager.getInstance().getSecondDeck();
                    } else if (PlayerManager.getInstance().getFirstDeck().isPlaying()
                            && PlayerManager.getInstance().getSecondDeck().isPlaying()) {
                        // Both decks are playing. In waitlist mode with the crossfader fully left,
                        // the waitlist's target deck is used; otherwise the manager's next deck is
                        // used.
                        if (this.autoDj.preferences.isWaitlistMode()) {
                            if (AudioEngine.getInstance().getMixer().getCrossfader().isFadedLeft()) {
                                startSP = AppContext.getInstance().mainWindow.getWaitlist().getWaitlist().getTargetDeck();
                            } else {
                                startSP = PlayerManager.getInstance().getNextDeck();
                            }
                        } else {
                            startSP = PlayerManager.getInstance().getNextDeck();
                        }
                    } else {
                        // Neither deck is playing, so the deck for the first waitlist track is
                        // chosen, or the first deck when the waitlist gives no track.
                        Track2 nextTrack = WaitlistManager.getInstance().getTrack(0);
                        if (nextTrack != null) {
                            startSP = PlayerManager.getInstance().getDeckFor(nextTrack);
                        } else {
                            startSP = PlayerManager.getInstance().getFirstDeck();
                        }
                    }
                } else {
                    // Only the first deck is playing, so it is the start deck.
                    startSP = PlayerManager.getInstance().getFirstDeck();
                }

                // startSP can still be null if getDeckFor or getTargetDeck returns null; the
                // auto-DJ is then not started, but the button is still set to ON below.
                if (startSP != null) {
                    this.autoDj.logger.info("ADJ: calcFirstSoundPlayerPanel:"
                            + startSP.getDeckNumber());

                    final Runnable fadeCallbackAutoDjStart = new AutoDjStartCallback(this.autoDj);
                    if (!startSP.isPlaying()) {
                        startSP.startPlayback(false);
                    }

                    if (this.autoDj.preferences.mixer_isMoveCrossfaderOnAutoMixStartStop()) {
                        AudioEngine.getInstance().getMixer().fadeTo(true,
                                startSP,
                                fadeCallbackAutoDjStart);
                    } else {
                        // With no crossfader move, no callback runs, so the JustStart flag is
                        // cleared here.
                        this.autoDj.preferences.setAUTO_DJ_JustStart(false);
                    }

                    this.autoDj.setMode(2);
                } else { // if(null)
                    this.autoDj.logger.warning("ADJ: no first Soundplayer! ");
                }

                this.setButtonState(ButtonState.STATE_ON);
            } else {
                // Deselecting turns automix off without moving the crossfader.
                this.autoDj.setAutoMixOn(false);
                this.setButtonState(ButtonState.STATE_OFF);
            }
        }
    }
}
