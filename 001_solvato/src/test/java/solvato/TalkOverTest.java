/*
 * Reads deck 1's player volume through reflection on PlayerEngine's private player field. It
 * follows that volume while the first input's mode, the playing slot and the auto box change. The
 * volume drops to full times TALK_OVER_LEVEL once the auto box is on, with the input in mode 0 and
 * playSlot playing. Mode 1, or defaultSlot playing, brings it back to full.
 */
package solvato;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Field;

import model.playernative.gotcha.GPlayer;

import org.junit.jupiter.api.Test;

/** The mixer's talk-over, driven as its mode boxes, talk buttons and auto box drive it. */
class TalkOverTest {

	/** The volume the mixer gave deck 1's player. */
	private static float volume() throws Exception {
		Field player = PlayerEngine.class.getDeclaredField("player");
		player.setAccessible(true);
		return ((GPlayer) player.get(PlayerManager.getInstance().getDeck(1).getEngine())).getVolume();
	}

	@Test
	void inputOnAirOnTheMainOutputLowersTheDecksInAutoMode() throws Exception {
		MixerPanel mixer = AudioEngine.getInstance().getMixer();
		DeckController.resetMixer(DeckController.getActionManager());
		float full = volume();
		MixerPanel.applyMode(mixer, MixerPanel.FIRST_INPUT, 0);
		mixer.play(mixer.playSlot);
		assertEquals(full, volume(), 0.001f);
		mixer.autoModeBox.setSelected(true);
		assertEquals(full * Mixer.TALK_OVER_LEVEL, volume(), 0.001f);
		MixerPanel.applyMode(mixer, MixerPanel.FIRST_INPUT, 1);
		assertEquals(full, volume(), 0.001f);
		MixerPanel.applyMode(mixer, MixerPanel.FIRST_INPUT, 0);
		mixer.play(mixer.defaultSlot);
		assertEquals(full, volume(), 0.001f);
	}
}
