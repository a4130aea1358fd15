package model.playernative.gotcha;

import java.util.ArrayList;
import java.util.List;

/**
 * Group membership is held natively; Java references to added players are kept so their native
 * objects stay alive while the group refers to them.
 */
public class GPlayerGroup {
	private long swigCPtr;
	protected boolean swigCMemOwn;
	private final List<GPlayer> players = new ArrayList<GPlayer>();

	public GPlayerGroup(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(GPlayerGroup obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				GotchaJNI.delete_GPlayerGroup(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	/**
	 * The group keeps a reference to the player's wrapper so it is not finalized while the group
	 * refers to it.
	 */
	public void addPlayer(GPlayer player) {
		GotchaJNI.GPlayerGroup_addPlayer(swigCPtr, this, GPlayer.getCPtr(player), player);
		synchronized (players) {
			players.add(player);
		}
	}

	/**
	 * Returns null for pointer 0. The vector is not owned, so deleting it leaves the group's list
	 * intact.
	 */
	public GPlayerVector getPlayerList() {
		long cPtr = GotchaJNI.GPlayerGroup_getPlayerList(swigCPtr, this);
		return (cPtr == 0) ? null : new GPlayerVector(cPtr, false);
	}

	/**
	 * A new owned vector per call; the caller should delete() it or leave it to finalize().
	 */
	public GLongVector getPositions(GPositionGranularity granularity) {
		return new GLongVector(GotchaJNI.GPlayerGroup_getPositions(swigCPtr, this, granularity.swigValue()), true);
	}

}
