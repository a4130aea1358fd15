/*
 * A singleton that runs a repeating Swing timer to keep the two decks beat-synced. Each tick fires
 * at once and then every 2000 ms, and checks whether both decks are playing, unpaused, have a BPM
 * above zero and have a loaded track. When they do, it clicks the beat-sync button of the deck
 * that is further behind. applySyncMode turns the timer on only when sync mode is set in the
 * preferences and automix is off. The toolbar automix and sync buttons are fetched lazily from
 * MainToolbar and cached once found.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

public final class AutoMixSyncManager implements ActionListener {

    /** Aktualisierungs-Zeit für den Timer des Sync. */
    private static final int TIMER_DELAY_MS = 2000;

    private static AutoMixSyncManager instance = null;

    private final Object lock = new Object();

    /** AutoMix-Button. */
    private AutoMixButton autoMixToggle;

    /** Sync-Button. */
    private SyncToggleButton syncToggle;

    /** Timer für die Ansteuerung der Sync-Option. */
    private Timer timer = null;

    /**
     * Synchronized so that two threads calling this at the same time cannot create two instances.
     */
    public synchronized static AutoMixSyncManager getInstance() {
        if (instance == null) {
            instance = new AutoMixSyncManager();
        }

        return instance;
    }

    /** Privater Konstruktor (Singleton). */
    private AutoMixSyncManager() {
    }

    /** Liefert, ob AutoMix eingeschaltet ist. */
    private boolean isAutoMixOn() {
        // Until MainToolbar exists, this lookup fails and automix counts as off. The button is
        // cached after the first successful lookup.
        if (this.autoMixToggle == null && MainToolbar.instance != null) {
            this.autoMixToggle = MainToolbar.instance.getAutoMixButton();
        }
        return this.autoMixToggle != null && this.autoMixToggle.isSelected();
    }

    /** Evaluiert den sync Modus auf die Settings. */
    public final void applySyncMode() {
        setSync(SystemPreferences.getInstance().mixer_isSyncMode()
                && !isAutoMixOn(),
                false);
    }

    /**
     * Startet oder stoppt den Sync-Timer und setzt auf Wunsch auch den Sync-Button.
     *
     * @param sync boolean
     * @param toggle boolean
     */
    public final void setSync(boolean sync,
            boolean toggle) {
        synchronized (lock) {
            if (sync) {
                // A second setSync(true) while the timer runs does nothing. A stopped timer is
                // replaced by a new one rather than restarted.
                if (timer == null || !timer.isRunning()) {
                    timer = new Timer(TIMER_DELAY_MS, this);
                    // An initial delay of zero makes the first sync check run right away instead
                    // of after 2000 ms.
                    timer.setInitialDelay(0);
                    timer.setRepeats(true);
                    timer.start();
                }
            } else {
                if (timer != null) {
                    timer.stop();
                }
            }
        }

        // The button is updated outside the lock. setSyncToggle leaves the button alone while
        // automix is on.
        if (toggle) {
            this.setSyncToggle(sync);
        }
    }

    /**
     * Setzt den Sync-Button, sofern AutoMix aus ist.
     *
     * @param sync boolean
     */
    private void setSyncToggle(boolean sync) {
        if (!isAutoMixOn()) {
            if (this.syncToggle == null && MainToolbar.instance != null) {
                this.syncToggle = MainToolbar.getInstance().getSyncButton();
            }
            if (this.syncToggle != null) {
                // setSyncState is called only when the button state differs, so no redundant
                // update is made.
                if (this.syncToggle.isSelected() != sync) {
                    this.syncToggle.setSyncState(sync, true);
                }
            }
        }
    }

    /** Führt den Sync-Timer aus. */
    @Override
    public final void actionPerformed(ActionEvent evt) {
        PlayerEngine pe1 = PlayerManager.getInstance().getFirstDeck().getEngine();
        PlayerEngine pe2 = PlayerManager.getInstance().getSecondDeck().getEngine();
        if (pe1.isPlaying() && !pe1.isPaused() && pe1.getBpm() > 0.0d
                && pe2.isPlaying() && !pe2.isPaused() && pe2.getBpm() > 0.0d) {
            Track2 st1 = PlayerManager.getInstance().getFirstDeck().getTrack();
            Track2 st2 = PlayerManager.getInstance().getSecondDeck().getTrack();
            if (st1 != null && st2 != null) {
                // The deck with the smaller position gets the sync click. For example, positions
                // 30 and 90 give index 1; equal positions give index 2.
                int index = pe1.getPosition() < pe2.getPosition() ? 1 : 2;
                PlayerManager.getInstance().getDeck(index).getBeatSyncButton().doClick();
            }
        }
    }

    /**
     * Löst den Sync-Button des Players mit der kleineren Position aus, wenn beide Player laufen.
     */
    private static void syncPlayers() {
        PlayerEngine pe1 = PlayerManager.getInstance().getFirstDeck().getEngine();
        PlayerEngine pe2 = PlayerManager.getInstance().getSecondDeck().getEngine();
        if (pe1.isPlaying() && !pe1.isPaused() && pe1.getBpm() > 0.0d
                && pe2.isPlaying() && !pe2.isPaused() && pe2.getBpm() > 0.0d) {
            Track2 st1 = PlayerManager.getInstance().getFirstDeck().getTrack();
            Track2 st2 = PlayerManager.getInstance().getSecondDeck().getTrack();
            if (st1 != null
                    && st2 != null) {
                int index = pe1.getPosition() < pe2.getPosition() ? 1 : 2;
                PlayerManager.getInstance().getDeck(index).getBeatSyncButton().doClick();
            }
        }
    }

}
