package solvato;

final class DeckPanelClickTask
implements Runnable {
    private DeckPanel panel;

    DeckPanelClickTask(DeckPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void run() {
        // A zero press time fires the deck's sync toggle at once, without a visible pressed delay.
        this.panel.deck.player.getSyncToggleButton().doClick(0);
    }
}
