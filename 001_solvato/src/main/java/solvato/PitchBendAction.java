/*
 * Turns incoming pitch-bend or jogwheel values into a new pitch slider position for one deck,
 * using the DeckController's per-deck pitch timers and pitch reset timers, which are created in
 * the manager's maps the first time a deck number appears.
 */
package solvato;

import com.solvato.midi.midi_learn.actions.SimpleAction;
import com.solvato.preferences.SystemPreferences;

import java.awt.event.ActionEvent;

public final class PitchBendAction extends SimpleAction {

    private DeckController manager;

    /**
     * When false, the raw value is negated before use, except for the jogwheel pitch-bend action,
     * which always keeps the sign of the value it receives.
     */
    public boolean invert;
    private String actionKey;

    public PitchBendAction(DeckController actionManager, String actionId, boolean invert) {
        super(actionId);
        this.manager = actionManager;
        this.actionKey = actionId;
        this.invert = invert;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
    }

    /**
     * Synchronized on this action, so calls that share the manager's timer maps through the same
     * action run one after another.
     */
    public final synchronized void applyPitchBend(final int ctx, int val, boolean isJogwheel) {
        Deck deck = DeckController.getDeck(ctx);

        deck.refreshPitch();

        if (!this.manager.pitchTimers.containsKey(ctx)) {
            this.manager.pitchTimers.put(ctx, DeckController.createPitchTimer(
                    this.manager));
        }

        // While the deck's pitch timer runs, the incoming value is dropped, and a locked pitch
        // also drops it.
        if (!this.manager.pitchTimers.get(ctx).isRunning()) {
            if (!deck.isPitchLocked()) {
                if (!this.manager.pitchResetTimers.containsKey(ctx)) {
                    this.manager.pitchResetTimers.put(ctx,
                            DeckController.createPitchResetTimer(this.manager, ctx));
                }

                // A running reset timer is stopped before the new value is applied, so the reset
                // it would have done does not fire in the middle of a bend.
                if (this.manager.pitchResetTimers.get(ctx).isRunning()) {
                    this.manager.pitchResetTimers.get(ctx).stop();
                }

                int computedPitch = val;

                if (!this.actionKey.equals(ActionLookup.ACTION_SP_JOGWHEEL_PITCHBEND.id)) {
                    if (!invert) {
                        computedPitch = -val;
                    }
                }

                if (isJogwheel) {
                    // For jogwheel input only the sign of the computed value is passed on;
                    // computePitchOffset supplies the actual step size.
                    computedPitch = DeckController.computePitchOffset(this.manager, ctx, (computedPitch >= 0));
                }

                // The pitch is shifted by 100 onto the slider's 0 to 200 scale; for example, a
                // pitch of -5 with a non-inverted value of 3 gives -5 + 100 - 3 = 92.
                double pitchVal = deck.getPitch() + 100 + computedPitch;

                if (!this.manager.pitchResetTimers.containsKey(ctx)) {
                    this.manager.pitchResetTimers.put(ctx, DeckController.createPitchResetTimer(this.manager, ctx));
                }

                if (!this.manager.pitchResetTimers.get(ctx).isRunning()) {
                    this.manager.pitchResetTimers.get(ctx).restart();
                } else {
                    this.manager.pitchResetTimers.get(ctx).restart();
                }


                pitchVal = Math.min(200, Math.max(0, pitchVal));
                // Slider mode 1 for this deck writes through setFineValue, and every other mode
                // uses setValue.
                int pitchSliderMode = SystemPreferences.getInstance().sp_getPitchSliderMode(ctx);
                if (pitchSliderMode == 1) {
                    deck.getPitchSlider().setFineValue(pitchVal);
                } else {
                    deck.getPitchSlider().setValue(pitchVal);
                }

            }
        }
    }

    public boolean isInvert() {
        return invert;
    }
}
