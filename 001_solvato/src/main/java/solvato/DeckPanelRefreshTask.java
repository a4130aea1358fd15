package solvato;

final class DeckPanelRefreshTask
implements Runnable {
    private RolloverToggleButton button;

    DeckPanelRefreshTask(RolloverToggleButton btn) {
        this.button = btn;
    }

    @Override
    public final void run() {
        // Loads the player only if it is not loaded yet; otherwise neither the player nor the
        // button state changes.
        if (!this.button.player.isLoaded()) {
            this.button.player.load();
            this.button.updateLoadedState(true);
        }
    }
}
