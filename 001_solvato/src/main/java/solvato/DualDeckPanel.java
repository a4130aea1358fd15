/*
 * Lays out a pair of decks, built from two player engines, beside the pair's own view. Enabling,
 * resetting, syncing, cueing and releasing are all passed on to that pair. The private beat and
 * marker methods work on one deck through its engine. They match its tempo and beat phase to the
 * other deck, and they place loop start and end markers on the engine while mirroring them into
 * the deck's loop points. For loop points, -1, -1 means no loop; for an engine marker, 0 clears
 * it.
 */
package solvato;

import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

public final class DualDeckPanel extends JPanel {
    
    public DualDeckPanel(final PlayerEngine engine1, final PlayerEngine engine2) {
        
        // One row fills the height. The first column grows to take spare width, the second keeps
        // its preferred width, and there are no insets or gaps between cells.
        setLayout(new MigLayout("flowx, insets 0 0 0 0, gap 0", "[fill,grow][]", "[grow,fill]"));
        
        decks = new DeckPair(engine1, engine2);
        
        // With flowx, the order of adding matters: the pair lands in the growing first column and
        // its view in the second.
        add(decks);
        add(decks.getView());
        
        setOpaque(true);
        // The background comes from deck 1's theme, since deck numbers start at 1 here.
        setBackground(decks.getDeck(1).getTheme().background);
    }
    
    private void syncDecks() {
    	decks.sync();
    }
    
    private void cueDecks() {
    	decks.cue();
    }
    
    private void releaseDecks() {
    	decks.release();
    }

    public final DeckPair getDecks() {
    	return decks;
    }
    
    @Override
    public final void setEnabled(final boolean enabled) {
    	super.setEnabled(enabled);
    	// Passed on so the decks follow the panel's enabled state.
    	decks.setEnabled(enabled);
    }
 
    public final void resetDeck(final int deckNumber) {
      decks.getDeck(deckNumber).reset();
    }
    
    @Deprecated
    private void alignBeats(final int deckNumber) {
        
    	final Deck2 deck1, deck2;
        
        deck1 = decks.getDeck(deckNumber);
        // Any number other than 1 is paired with deck 1, so deck 1 aligns to deck 2 and every
        // other number aligns to deck 1.
        deck2 = decks.getDeck((deckNumber == 1 ? 2 : 1));
        
        final long position1 = deck1.getEngine().getPosition();
        final long position2 = deck2.getEngine().getPosition();
        
        // retrieve the beat markers near the play positions with a precision of 10 ms
        final BeatMarker beatMarker1 = deck1.findBeatMarker(position1, (long) 10d); 
        final BeatMarker beatMarker2 = deck2.findBeatMarker(position2, (long) 10d);
        
        if (beatMarker1 == null || beatMarker2 == null)
            return;
        
        // match the tempo of the first deck to the second one
        final double tempo = deck2.getEngine().getTempo() * beatMarker2.bpm / beatMarker1.bpm;
        // Example: deck 2 at tempo 1.0 with 128 bpm, and deck 1 at 120 bpm, gives 1.0 × 128 / 120
        // ≈ 1.067. The tempo is set on both the engine and the deck.
        deck1.getEngine().setTempo(tempo);
        deck1.setTempo(tempo);

        // milliseconds per beat
        final double beatInterval1 = 60000 / beatMarker1.bpm;
        // Both intervals come from the markers' bpm, not from the tempo just set; for example, 120
        // bpm gives 500 ms.
        final double beatInterval2 = 60000 / beatMarker2.bpm;
        
        // adjust beat delay
        final long beatDelay = Math.round(beatMarker1.position - position1
                - (beatMarker2.position - position2) * beatInterval1 / beatInterval2);
        
        // wraps the delay into the range of -0.5 to +0.5 beat intervals
        final long beatOffset = 
                Math.round(
                    (beatDelay + (beatInterval1 * 1.5d)) % beatInterval1 - (beatInterval1 * 0.5d));
        
        // Example with 500 ms intervals: a delay of 400 gives (400 + 750) % 500 − 250 = −100, and
        // a delay of −400 gives 100. Offsets of 1 ms or less are left alone; otherwise the engine
        // position is read again and shifted.
        if (Math.abs(beatOffset) > 1)
            deck1.getEngine().setPosition(deck1.getEngine().getPosition() + beatOffset); 
    }
    
    @Deprecated
    private void applyLoop(final int deckNumber, final boolean enabled, final double threshold) {
        final Deck2 deck2 = decks.getDeck(deckNumber);
        long[] loopPoints = null;
        final PlayerEngine engine1 = deck2.getEngine();
        if (enabled) {
         
            if (loopPoints == null) {
                // loopPoints starts as null, so every enabled call searches with the threshold.
                loopPoints = deck2.findLoop(threshold);
            }
            
            // A loop counts only when it has at least two points and its end is above 0.
            if (loopPoints != null && loopPoints.length > 1 && loopPoints[1] > 0) {
                
                final long startMarker = engine1.getStartMarker();
                final long endMarker = engine1.getEndMarker();
                final long loopDuration = loopPoints[1] - loopPoints[0];
                                
                // When the engine already holds a span starting above 0, the search restarts from
                // that start. This happens if the found loop is longer than the span or if
                // playback sits before start plus loop length.
                if (startMarker > 0 && endMarker > startMarker &&
                		(loopDuration > endMarker - startMarker || engine1.getPosition() < startMarker + loopDuration)) 
                {
                           
                    loopPoints = deck2.findLoop(startMarker, threshold);
                }
            }
        }
        
        if (enabled && (loopPoints != null && loopPoints.length >= 2 && loopPoints[1] > 0)) {
            // The markers are placed before they are enabled, and the deck receives the same
            // points.
            engine1.setStartMarker(loopPoints[0]);
            engine1.setEndMarker(loopPoints[1]);
            engine1.setMarkersEnabled(enabled, false);
            deck2.setLoopPoints(loopPoints[0], loopPoints[1]);
        } else {
            // Disabling, or enabling without a usable loop, turns the markers off, zeroes both of
            // them and sets the deck loop points to -1.
            engine1.setMarkersEnabled(enabled, false);
            engine1.setStartMarker(0);
            engine1.setEndMarker(0);
            deck2.setLoopPoints(-1, -1);
        }
    }
    
    @Deprecated
    private void setStartMarker(final int deckNumber, final boolean enable) {
        final Deck2 deck2;
        long[] loopPoints;
        final long startMarkerPosition;
        final PlayerEngine engine1 = (deck2 = decks.getDeck(deckNumber)).getEngine();
        if (!enable) {
            engine1.setMarkersEnabled(enable, false);
            // Only the start marker is cleared; the end marker stays on the engine.
            engine1.setStartMarker(0);
            deck2.setLoopPoints(-1, -1);      
        } else {
            loopPoints = null;
            if (engine1.hasMarkers()) {            
                // If markers already exist, the start of a loop found with threshold 0 is used;
                // otherwise the current position is used.
                loopPoints = deck2.findLoop(0);           
            }
            if (loopPoints != null) {
                startMarkerPosition = loopPoints[0];
            } else {
                startMarkerPosition = engine1.getPosition();
            }
            engine1.setStartMarker(startMarkerPosition);
            engine1.setMarkersEnabled(enable, false);
            // The deck's loop points pair the new start with the engine's current end marker.
            deck2.setLoopPoints(startMarkerPosition, engine1.getEndMarker());            
        }
    }
    
    @Deprecated
    private void setEndMarker(final int deckNumber, final boolean enable) {
        final Deck2 deck2;
        long[] loopPoints;
        final long endMarkerPosition;
        final PlayerEngine engine1 = (deck2 = decks.getDeck(deckNumber)).getEngine();
        if (!enable) {
            engine1.setMarkersEnabled(enable, false);
            // Only the end marker is cleared; the start marker stays on the engine.
            engine1.setEndMarker(0);
            deck2.setLoopPoints(-1, -1);      
        } else {
            loopPoints = null;
            if (engine1.hasMarkers()) {            
                loopPoints = deck2.findLoop(0);           
            }
            if (loopPoints != null) {
                // Takes the end of the found loop, or the current position when no loop was found.
                endMarkerPosition = loopPoints[1];
            } else {
                endMarkerPosition = engine1.getPosition();
            }
            engine1.setEndMarker(endMarkerPosition);
            engine1.setMarkersEnabled(enable, false);
            deck2.setLoopPoints(engine1.getStartMarker(), endMarkerPosition);         
        }
    }    

    
    /**
     * Assigned once in the constructor. It is public, so callers can reach the pair directly as
     * well as through getDecks.
     */
    public DeckPair decks;

}
