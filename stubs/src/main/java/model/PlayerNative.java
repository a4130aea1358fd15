/*
 * Plain Java stand-in for the native engine's deck entry point (a device, not rebuilt). It keeps no
 * state of its own: it moves the position of the deck's player in the GotchaJNI stand-in, which
 * keeps the player state and makes no sound.
 */
package model;

import model.playernative.gotcha.GotchaJNI;

public class PlayerNative {

	/**
	 * Moves the virtual platter of a deck: velocity is the speed in thousandths of normal speed,
	 * held for elapsedMs, so the deck's player moves by velocity * elapsedMs / 1000 milliseconds.
	 * A deck without a player is left alone.
	 */
	public static void setVirtualVelocity(int deck, int velocity, double elapsedMs) {
		long player = GotchaJNI.findPlayer(deck);
		if (player != 0) {
			int position = GotchaJNI.GPlayer_getPosition(player, null, GotchaJNI.MILLISECONDS, true);
			GotchaJNI.GPlayer_setVirtualVelocity(player, null, position + Math.round(velocity * elapsedMs / 1000), velocity / 1000.0);
		}
	}
}
