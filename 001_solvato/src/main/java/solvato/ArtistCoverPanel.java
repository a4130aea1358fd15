package solvato;

import java.awt.Image;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.miginfocom.swing.MigLayout;

import org.jdom.Element;

/**
 * Shows the cover of the track on deck 1 and on deck 2 side by side. Hovering a cover widens it
 * across both columns until the mouse leaves.
 */
public final class ArtistCoverPanel extends SkinnablePanel implements PlayerStateListener {
    Logger logger = Logger.getLogger(getClass().getName());
    private Skin skinManager;
    private static String artistsId = "artists";
    BufferedImage noCoverImage1;
    BufferedImage noCoverImage2;
    private String title;
    private String skinPath = "dualsoundplayer/middleconsole/panel1/navi/togglebutton[@id='panel1_artist']";
    private Track2 currentTrack1;
    private Track2 currentTrack2;
    /**
     * Read once per instance. In compact or touch mode, covers load even while the panel is
     * hidden, and every track event of type 26 reloads both decks.
     */
    private boolean reducedEffects = Features.isCompactMode() || Features.isTouchMode();
    CoverPanel cover1;
    CoverPanel cover2;

    public ArtistCoverPanel() {
        skinManager = Skin.getInstance();
        title = Translator.getInstance().getText("widgetchooser/dialogs/message[@id='artist']");
        updateUI();
        this.setOpaque(false);
        this.cover1 = new CoverPanel();
        this.cover2 = new CoverPanel();
        this.installHoverListener(this.cover1);
        this.installHoverListener(this.cover2);
        // Two growing cover columns with pushable outer gaps of at least 5px and a 5 to 15px gap
        // between them. The second row holds the bottom bar and ends with a fixed zero gap.
        this.setLayout(new MigLayout(" fill, hidemode 2, flowy", "5:push[grow]5:5:15[grow]5:push", "5:push[fill,grow]5::push[]0!"));
        this.add(this.cover1.getComponent(), "grow, cell 0 0");
        this.add(this.cover2.getComponent(), "grow, cell 1 0");
        this.bottomBar = this.createBottomBar();
        this.add(this.bottomBar, "dock south, spanx 2, cell 0 1");
        // If registration fails, the stack trace is printed and construction goes on, but the
        // panel then gets no player events.
        try {
            EventBus.getInstance().addListener(this, 0);
        }
        catch (PrioException ex) {
            ex.printStackTrace();
        }
    }

    private void installHoverListener(CoverPanel cover) {
        cover.getComponent().addMouseListener(new CoverHoverListener(this, cover));
    }

    private void initLayout() {
        this.setOpaque(false);
        this.cover1 = new CoverPanel();
        this.cover2 = new CoverPanel();
        this.installHoverListener(this.cover1);
        this.installHoverListener(this.cover2);
        this.setLayout(new MigLayout(" fill, hidemode 2, flowy", "5:push[grow]5:5:15[grow]5:push", "5:push[fill,grow]5::push[]0!"));
        this.add(this.cover1.getComponent(), "grow, cell 0 0");
        this.add(this.cover2.getComponent(), "grow, cell 1 0");
        this.bottomBar = this.createBottomBar();
        this.add(this.bottomBar, "dock south, spanx 2, cell 0 1");
    }

    @Override
    public final void refresh() {
        // Both decks go back to their placeholder images and lose their track.
        this.setCover(1, this.noCoverImage1, null);
        this.setCover(2, this.noCoverImage2, null);
        this.currentTrack1 = null;
        this.currentTrack2 = null;
        this.revalidate();
    }

    @Override
    public final void onActivate() {
    }

    @Override
    public final void reload() {
    }

    @Override
    public final boolean isDetachable() {
        return false;
    }

    @Override
    public final void showSettings(Point pos) {
        if (this.isVisible()) {
            String title = Translator.getInstance().getText("widgetchooser/dialogs/no_settings_confirmation/title");
            String text = Translator.getInstance().getText("widgetchooser/dialogs/no_settings_confirmation/message");
            Dialogs.showMessageDialog(this, text, title, -1);
        }
    }

    @Override
    public final String getKey() {
        return artistsId;
    }

    @Override
    public final void updateUI() {
        super.updateUI();
        // updateUI can run before the constructor assigns skinManager. The guard skips skinning
        // then, and the constructor calls updateUI again once skinManager is set.
        if (this.skinManager != null) {
            String skinPath = "widgets/widget[@id='artistcover']";
            this.loadSkinSettings(skinPath);
        }
    }

    private void loadSkinSettings(String skinPath) {
        if (this.skinManager == null) {
            this.logger.warning("No skin loaded!");
            return;
        }
        this.logger.info("Skinning ArtistCover...");
        try {
            Element skinSettings = this.skinManager.getElement(skinPath);
            // With no skin element, the placeholders keep their previous values, which may still
            // be null.
            if (skinSettings == null) {
                return;
            }
            Element imagesNode = skinSettings.getChild("images");
            if (imagesNode != null) {
                URL url;
                String noCoverImagePath1 = imagesNode.getAttributeValue("no_cover_1");
                // A placeholder is replaced only when its attribute exists and resolves to a URL;
                // otherwise the old image stays.
                if (noCoverImagePath1 != null && (url = this.skinManager.getUrl(noCoverImagePath1)) != null) {
                    this.noCoverImage1 = ImageLoader.loadImage(url);
                }
                String noCoverImagePath2 = imagesNode.getAttributeValue("no_cover_2");
                if (noCoverImagePath2 != null && (url = this.skinManager.getUrl(noCoverImagePath2)) != null) {
                    this.noCoverImage2 = ImageLoader.loadImage(url);
                }
            }
        }
        catch (Exception e) {
            this.logger.log(Level.WARNING, "Skin is corrupt! Couldn't load artistcovers settings.", e);
        }
    }

    @Override
    public final void playerStateChanged(PlayerEvent event) {
        // Type 0 carries a deck and a track. The cover panel shows the track at once, and the
        // image loads in the background.
        if (event.type == 0) {
            // A hidden panel skips the load unless effects are reduced. currentTrack is then not
            // recorded, so a later event for the same track still loads it.
            if (!this.isShowing() && !this.reducedEffects) {
                return;
            }
            Track2 track = event.track;
            if (event.deck.player.getDeckNumber() == 1) {
                this.cover1.setTrack(track);
            } else if (event.deck.player.getDeckNumber() == 2) {
                this.cover2.setTrack(track);
            }
            this.loadCoverAsync(event.deck.player.getDeckNumber(), track);
        } else if (event.type == 14) {
            // Type 14 resets that deck to its placeholder and clears its track, through the
            // instance held by AppContext.
            AppContext.getInstance().artistCoverPanel.setCover(event.deck.player.getDeckNumber(), null, null);
            if (event.deck.player.getDeckNumber() == 1) {
                this.currentTrack1 = null;
            } else {
                this.currentTrack2 = null;
            }
        } else if (event.type == 26) {
            // event.data must be a TrackEvent, or the cast throws. With reduced effects both decks
            // reload for any source; otherwise only when showing and the event came from this
            // panel.
            TrackEvent trackEvent = (TrackEvent)event.data;
            if (this.reducedEffects) {
                this.loadCoverAsync(1, PlayerManager.getInstance().getFirstDeck().currentTrack);
                this.loadCoverAsync(2, PlayerManager.getInstance().getSecondDeck().currentTrack);
            } else if (this != null && this.isShowing() && trackEvent.source != null && trackEvent.source.equals(this)) {
                this.loadCoverAsync(1, PlayerManager.getInstance().getFirstDeck().currentTrack);
                this.loadCoverAsync(2, PlayerManager.getInstance().getSecondDeck().currentTrack);
            }
        }
    }

    /**
     * A null image falls back to the deck's placeholder. deckId 1 selects cover1, and any other
     * value selects cover2.
     */
    public final void setCover(int deckId, BufferedImage image, Track2 t) {
        BufferedImage cover = image == null ? (deckId == 1 ? this.noCoverImage1 : this.noCoverImage2) : image;
        CoverPanel coverPanel = deckId == 1 ? this.cover1 : this.cover2;
        // The check compares the passed image, not the fallback. An identical image leaves both
        // track and image untouched, while a null image always re-applies the placeholder.
        if (coverPanel.getImage() != null && coverPanel.getImage().equals(image)) return;
        coverPanel.setTrack(t);
        coverPanel.setImage(cover);
    }

    /**
     * Starts a background cover load for a deck, unless that deck's last requested track is the
     * same one.
     */
    private void loadCoverAsync(int deckId, Track2 track) {
        // A null track shows the placeholder right away; no worker starts and currentTrack is left
        // as it was.
        if (track == null) {
            if (deckId == 1) {
                this.setCover(deckId, this.noCoverImage1, track);
            } else {
                this.setCover(deckId, this.noCoverImage2, track);
            }
            return;
        }
        // Track2.equals decides the skip, so repeated events for the same track do not start
        // duplicate loads.
        if (this.currentTrack1 != null && deckId == 1 && track.equals(this.currentTrack1)) {
            return;
        }
        if (this.currentTrack2 != null && deckId == 2 && track.equals(this.currentTrack2)) {
            return;
        }
        // Recorded before the worker starts, so a second request for the same track during a
        // running load is already skipped.
        if (deckId == 1) {
            this.currentTrack1 = track;
        } else {
            this.currentTrack2 = track;
        }
        // One-element array shared with the worker: filled on the background thread, read in
        // done().
        Image[] result = new Image[]{null};
        CoverImageLoader coverImageLoader = new CoverImageLoader(this, result, track, deckId);
        coverImageLoader.execute();
    }

    @Override
    public final void onStop() {
    }

    private ArtistCoverPanel asPanel() {
        return this;
    }

    @Override
    public final String getSkinPath() {
        return this.skinPath;
    }

    @Override
    public final String getName() {
        return this.title;
    }

    public final CoverPanel getCover1() {
        return this.cover1;
    }

    public final CoverPanel getCover2() {
        return this.cover2;
    }

}
