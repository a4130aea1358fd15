/*
 * Converts scratch or jogwheel movement into a playback velocity for one deck. The
 * DeckController's per-deck maps record whether scratching is active and when the last value came
 * in. The elapsed time and the accumulated offset set the velocity passed to PlayerNative.
 */
package solvato;

import com.solvato.midi.midi_learn.actions.SimpleAction;

import java.awt.event.ActionEvent;

import model.PlayerNative;

public final class ScratchAction extends SimpleAction {

    private DeckController manager;

    /**
     * When false, the raw value is negated, except for the jogwheel scratching action, which keeps
     * its sign.
     */
    public boolean invert;
    private String actionKey;


    public ScratchAction(DeckController actionManager, String actionId, boolean invert) {
        super(actionId);
        this.manager = actionManager;
        this.actionKey = actionId;
        this.invert = invert;
    }




    @Override
    public final void actionPerformed(ActionEvent e) {

    }

    /**
     * Non-jogwheel input restarts the deck's scratch timer on every call and starts a scratch
     * through DeckController when that timer has stopped.
     */
    public final void applyScratch(final int ctx, int val, boolean isJogwheel) {

        if (! isJogwheel) {
            //keep alive the scratch sensitive timer
            if (!this.manager.scratchTimers.containsKey(ctx)) {
                this.manager.scratchTimers.put(ctx,
                                               DeckController.createScratchTimer(this.manager, ctx));
            }

            if (!this.manager.scratchTimers.get(ctx).isRunning()) {
                DeckController.startScratch(this.manager, ctx);
            }

            this.manager.scratchTimers.get(ctx).restart();
        }


        // Per-deck defaults are filled in before use: scratching inactive and a last time of -1,
        // which marks that no timestamp has been recorded yet.
        if (!this.manager.scratchActive.containsKey(ctx)) {
            this.manager.scratchActive.put(ctx, false);
        }

        if (!this.manager.scratchLastTime.containsKey(ctx)) {
            this.manager.scratchLastTime.put(ctx, new Long( -1));
        }

        int computedPitch = val;

        if (!this.actionKey.equals(ActionLookup.ACTION_SP_JOGWHEEL_SCRATCHING.id)) {
            if (!invert) {
                computedPitch = -val;
            }
        }

        // Unless scratchActive is true for this deck, the call ends after the bookkeeping above
        // and no velocity or timestamp is written.
        if (this.manager.scratchActive.get(ctx)) {
            long nowTime = System.nanoTime();
            long lastTime = this.manager.scratchLastTime.get(ctx);

            double scratchTimeMS = (nowTime - lastTime) / 1000000.0;

            // The first value after the -1 default gets an elapsed time of 0, so it only records
            // the timestamp and changes no velocity.
            if (lastTime < 0) {
                scratchTimeMS = 0;
            }

            if (scratchTimeMS > 0) {

                // scratchOffset is a single field on the manager, not keyed by deck, and it keeps
                // adding every accepted value.
                this.manager.scratchOffset += computedPitch;

                // The offset is divided by scratchScale and then scaled by 60/33 and 1000, then
                // cut to an int; for example, an offset of 66 with a scale of 2 gives 33 * 60 / 33
                // * 1000 = 60000.
                int scratchVelocity = (int) ( (this.manager.scratchOffset /
                                               this.manager.scratchScale) *
                                             60.0 / 33.0 * 1000.0);
                if (scratchTimeMS > 0) {
                    double playspeed = (scratchVelocity);

                    // The velocity sent is baseVelocity plus the scratch velocity, together with
                    // the elapsed milliseconds since the previous value.
                    if (this.manager.virtualVelocityEnabled) {
                        PlayerNative.setVirtualVelocity(ctx,
                                                        (int) (this.manager.baseVelocity +
                                                               playspeed), (double) (scratchTimeMS));
                    }

                    if (!this.manager.pitchTimers.containsKey(ctx)) {
                        this.manager.pitchTimers.put(ctx,
                                                     DeckController.
                                                     createPitchResetTimer(this.
                                manager, ctx));
                    }

                    // Each applied value restarts the deck's entry in pitchTimers, creating it on
                    // first use.
                    this.manager.pitchTimers.get(ctx).restart();
                }

            }



            // The timestamp is taken only while scratching is active, so the next elapsed time is
            // measured from the last active value.
            this.manager.scratchLastTime.put(ctx, nowTime);
        }
    }

    public boolean isInvert() {
        return invert;
    }
}
