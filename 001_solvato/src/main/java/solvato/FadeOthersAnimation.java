/*
 * Animation step that fades every mixer row's header except one, using the owner panel's shared
 * rows list.
 */
package solvato;

import java.util.ArrayList;

final class FadeOthersAnimation extends AutoDjStep {
    private MixerItem item;
    private LoginPanel owner;

    FadeOthersAnimation(final LoginPanel owner, final MixerItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void end() {
    }

    /**
     * Fades out every row except the one this animation belongs to.
     */
    @Override
    public final void timingEvent(final float alpha) {
        for (MixerItem item : (ArrayList<MixerItem>) this.owner.rows) {
            // MixerItem defines no equals, so this compares object identity and only the exact
            // owning item is skipped.
            if (!item.equals(this.item)) {
                // Opacity runs opposite to progress: at alpha 0.25 the other headers sit at 0.75,
                // and at alpha 1 they are fully transparent.
                item.headerPanel.setAlpha(1 - alpha);
            }
        }
    }
}
