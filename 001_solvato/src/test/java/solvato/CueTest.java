package solvato;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import model.playernative.gotcha.GPlayer;
import model.playernative.gotcha.GotchaJNI;

import org.junit.jupiter.api.Test;

/** The mixer's cue switches, in step with the engine from the start, clicked with nothing but the decks started. */
class CueTest {

	/** Whether the engine mutes the deck's player on the monitor output. */
	private static boolean monitorMuted(Deck deck) throws Exception {
		Field player = PlayerEngine.class.getDeclaredField("player");
		player.setAccessible(true);
		Method state = GotchaJNI.class.getDeclaredMethod("player", long.class);
		state.setAccessible(true);
		Object playerState = state.invoke(null, GPlayer.getCPtr((GPlayer) player.get(deck.getEngine())));
		Field mute = playerState.getClass().getDeclaredField("muteMonitor");
		mute.setAccessible(true);
		return mute.getBoolean(playerState);
	}

	@Test
	void cueClickSwitchesTheDecksMonitor() throws Exception {
		Deck deck = PlayerManager.getInstance().getDeck(1);
		AbstractButton cue = Mixer.getInstance().getChannel(1).getToggleButton();
		assertEquals(!cue.isSelected(), monitorMuted(deck));
		SwingUtilities.invokeAndWait(cue::doClick);
		SwingUtilities.invokeAndWait(cue::doClick);
		assertTrue(monitorMuted(deck));
		SwingUtilities.invokeAndWait(cue::doClick);
		assertFalse(monitorMuted(deck));
	}
}
