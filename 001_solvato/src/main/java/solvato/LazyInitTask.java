package solvato;

import java.awt.Component;

/**
 *
 * Lazy Init per Thread für ComponentPanels
 *
 */
final class LazyInitTask implements Runnable {

    /** Panel, das verarbeitet wird. */
    private Component component = null;

    private DeckController mixer = null;

    /** Konstruiert ein LazyInitTask-Object. */
    LazyInitTask(DeckController m, Component component) {
        this.component = component;
    }

    /** Initialisiert den Inhalt der component, wenn er noch fehlt. */
    @Override
    public final void run() {
        // The cast requires a ComponentPanel. Content that already exists is kept, so running the
        // task again does no new work.
        if (((ComponentPanel) component).getContent() == null) {
            ((ComponentPanel) component).initContent();
        }
    }
}
