package solvato;

import java.awt.event.ActionEvent;

import org.jdesktop.swingworker.SwingWorker;

public final class TrackBackwardButton extends DeckButton
{
   public TrackBackwardButton(Deck deck) {
      super(deck, "soundplayer,b_track_backward", "trackBackward");
      skinItNew("dualsoundplayer/soundplayer/searchpanel/button[@id='tb']");
   }

   @Override
   public final void actionPerformed(ActionEvent e) {
      // Captured before the track changes, so playback resumes only if the deck was playing at the
      // moment of the click.
      boolean continuePlaying = player.isPlaying();
      SwingWorker worker = player.previousTrack();
      // A null worker means no track change started, so there is nothing to resume.
      if (worker == null) {
         return;
      }
      worker.addPropertyChangeListener(new TrackBackwardListener(this, worker, continuePlaying));
   }

   @Override
   public final String getButtonKey() {
      return "button.trackbackward." + deck.getDeckNumber();
   }
}
