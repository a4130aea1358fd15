/*
 * Drives one native playback deck through a pointer it may own, covering loading, transport,
 * volume, EQ, pitch, loops and virtual-vinyl control. A track goes in as a GFile, and getFile
 * hands back a wrapper for the loaded file. Most setters share one shape: the native call returns
 * an int status, GResult.swigToEnum turns it into a constant, and any result other than OK raises
 * a GException carrying it unless this object is itself a GException; on success OK is returned.
 * Getters and the few void setters return native values with no status check.
 */
package model.playernative.gotcha;

public class GPlayer {
	private long swigCPtr;
	protected boolean swigCMemOwn;

	public GPlayer(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(GPlayer obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	/**
	 * Clears ownership before the native delete and then zeroes the pointer, so repeated calls and
	 * a finalize after an explicit delete do nothing.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				GotchaJNI.delete_GPlayer(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	/**
	 * Creates a native player; id is the deck number it plays for (see getId()).
	 */
	public GPlayer(int id) {
		// The new native player is owned by this wrapper and freed on delete or finalization.
		this(GotchaJNI.new_GPlayer(id), true);
	}

	public String getName() {
		return GotchaJNI.GPlayer_getName(swigCPtr, this);
	}

	public GResult setName(String playerTitle) throws GException {
		GResult temp;
		// A status code with no matching GResult makes swigToEnum throw IllegalArgumentException
		// before the OK check runs.
		if ((temp = GResult.swigToEnum(GotchaJNI.GPlayer_setName(swigCPtr, this, playerTitle))) != GResult.OK&&!GException.class.isInstance(this))
			throw new GException(temp);
		return temp;
	}

	public int getId() {
		return GotchaJNI.GPlayer_getId(swigCPtr, this);
	}

	public boolean isPlaying() {
		return GotchaJNI.GPlayer_isPlaying(swigCPtr, this);
	}

	public GResult setMainChannel(GSoundcardChannel channel) throws GException {
		GResult temp;
		// Passes the channel's native pointer along with its wrapper; a null channel is sent as
		// pointer 0.
		if ((temp = GResult.swigToEnum(GotchaJNI.GPlayer_setMainChannel(swigCPtr, this, GSoundcardChannel.getCPtr(channel), channel))) != GResult.OK&&!GException.class.isInstance(this))
			throw new GException(temp);
		return temp;
	}

	public GResult setMonitorChannel(GSoundcardChannel channel) throws GException {
		GResult temp;
		if ((temp = GResult.swigToEnum(GotchaJNI.GPlayer_setMonitorChannel(swigCPtr, this, GSoundcardChannel.getCPtr(channel), channel))) != GResult.OK&&!GException.class.isInstance(this))
			throw new GException(temp);
		return temp;
	}

	public void load(GFile track) {
		// Only the track's native pointer is handed over; GPlayer stores no reference to the track
		// wrapper, so that wrapper's lifetime stays with the caller.
		GotchaJNI.GPlayer_load(swigCPtr, this, GFile.getCPtr(track), track);
	}

	public GFile getFile() {
		// The returned wrapper does not own the native file, so deleting it only drops the
		// pointer; a zero pointer from native code yields null rather than a wrapper.
		long cPtr = GotchaJNI.GPlayer_getFile(swigCPtr, this);
		return (cPtr == 0) ? null : new GFile(cPtr, false);
	}

	public GResult stop() throws GException {
		GResult temp;
		if ((temp = GResult.swigToEnum(GotchaJNI.GPlayer_stop(swigCPtr, this))) != GResult.OK&&!GException.class.isInstance(this))
			throw new GException(temp);
		return temp;
	}

	public GResult unload() throws GException {
		GResult temp;
		if ((temp = GResult.swigToEnum(GotchaJNI.GPlayer_unload(swigCPtr, this))) != GResult.OK&&!GException.class.isInstance(this))
			throw new GException(temp);
		return temp;
	}

	public GResult play(boolean playing) throws GException {
		GResult temp;
		if ((temp = GResult.swigToEnum(GotchaJNI.GPlayer_play(swigCPtr, this, playing))) != GResult.OK&&!GException.class.isInstance(this))
			throw new GException(temp);
		return temp;
	}

	/**
	 * The float is forwarded unchanged; no range check happens here, so a rejection can only come
	 * back as a non-OK native status, which throws.
	 */
	public GResult setVolume(float newValue) throws GException {
		GResult temp;
		if ((temp = GResult.swigToEnum(GotchaJNI.GPlayer_setVolume(swigCPtr, this, newValue))) != GResult.OK&&!GException.class.isInstance(this))
			throw new GException(temp);
		return temp;
	}

	public GResult setVolumeMonitor(float newValue) throws GException {
		GResult temp;
		if ((temp = GResult.swigToEnum(GotchaJNI.GPlayer_setVolumeMonitor(swigCPtr, this, newValue))) != GResult.OK&&!GException.class.isInstance(this))
			throw new GException(temp);
		return temp;
	}

	public float getVolume() {
		return GotchaJNI.GPlayer_getVolume(swigCPtr, this);
	}

	public float getVolumeMonitor() {
		return GotchaJNI.GPlayer_getVolumeMonitor(swigCPtr, this);
	}

	public GResult setMute(boolean mute) throws GException {
		GResult temp;
		if ((temp = GResult.swigToEnum(GotchaJNI.GPlayer_setMute(swigCPtr, this, mute))) != GResult.OK&&!GException.class.isInstance(this))
			throw new GException(temp);
		return temp;
	}

	public GResult setMuteMonitor(boolean newValue) throws GException {
		GResult temp;
		if ((temp = GResult.swigToEnum(GotchaJNI.GPlayer_setMuteMonitor(swigCPtr, this, newValue))) != GResult.OK&&!GException.class.isInstance(this))
			throw new GException(temp);
		return temp;
	}

	public GResult setEqHigh(float newValue) throws GException {
		GResult temp;
		if ((temp = GResult.swigToEnum(GotchaJNI.GPlayer_setEqHigh(swigCPtr, this, newValue))) != GResult.OK&&!GException.class.isInstance(this))
			throw new GException(temp);
		return temp;
	}

	public GResult setEqMid(float newValue) throws GException {
		GResult temp;
		if ((temp = GResult.swigToEnum(GotchaJNI.GPlayer_setEqMid(swigCPtr, this, newValue))) != GResult.OK&&!GException.class.isInstance(this))
			throw new GException(temp);
		return temp;
	}

	public GResult setEqLow(float newValue) throws GException {
		GResult temp;
		if ((temp = GResult.swigToEnum(GotchaJNI.GPlayer_setEqLow(swigCPtr, this, newValue))) != GResult.OK&&!GException.class.isInstance(this))
			throw new GException(temp);
		return temp;
	}

	public GResult setEqBandWidth(float newValue) throws GException {
		GResult temp;
		if ((temp = GResult.swigToEnum(GotchaJNI.GPlayer_setEqBandWidth(swigCPtr, this, newValue))) != GResult.OK&&!GException.class.isInstance(this))
			throw new GException(temp);
		return temp;
	}

	/**
	 * Pitch and time-pitch setters return nothing, so a native rejection cannot surface here as a
	 * GException.
	 */
	public void setPitch(float newValue) {
		GotchaJNI.GPlayer_setPitch(swigCPtr, this, newValue);
	}

	public float getPitch() {
		return GotchaJNI.GPlayer_getPitch(swigCPtr, this);
	}

	public void setTimePitch(float newValue) {
		GotchaJNI.GPlayer_setTimePitch(swigCPtr, this, newValue);
	}

	public float getTimePitch() {
		return GotchaJNI.GPlayer_getTimePitch(swigCPtr, this);
	}

	public int getLength(GPositionGranularity granularity) {
		// granularity must be non-null, since its swigValue() is read before the native call.
		return GotchaJNI.GPlayer_getLength(swigCPtr, this, granularity.swigValue());
	}

	public GPlayerLevels getLevels() {
		// Each call wraps a fresh native levels object owned by the returned wrapper, which frees
		// it on delete or finalization.
		return new GPlayerLevels(GotchaJNI.GPlayer_getLevels(swigCPtr, this), true);
	}

	public GResult setPosition(int newPosition, GPositionGranularity granularity) throws GException {
		GResult temp;
		// The position and the granularity's int value are passed together; the granularity is
		// read first, so a null one throws NullPointerException.
		if ((temp = GResult.swigToEnum(GotchaJNI.GPlayer_setPosition(swigCPtr, this, newPosition, granularity.swigValue()))) != GResult.OK&&!GException.class.isInstance(this))
			throw new GException(temp);
		return temp;
	}

	public int getPosition(GPositionGranularity granularity, boolean bInterpol) {
		return GotchaJNI.GPlayer_getPosition(swigCPtr, this, granularity.swigValue(), bInterpol);
	}

	public GResult setGain(float newValue) throws GException {
		GResult temp;
		if ((temp = GResult.swigToEnum(GotchaJNI.GPlayer_setGain(swigCPtr, this, newValue))) != GResult.OK&&!GException.class.isInstance(this))
			throw new GException(temp);
		return temp;
	}

	public GResult setPan(float newValue) throws GException {
		GResult temp;
		if ((temp = GResult.swigToEnum(GotchaJNI.GPlayer_setPan(swigCPtr, this, newValue))) != GResult.OK&&!GException.class.isInstance(this))
			throw new GException(temp);
		return temp;
	}

	public GResult setLoop(boolean bSet, boolean bAutodelete) throws GException {
		GResult temp;
		if ((temp = GResult.swigToEnum(GotchaJNI.GPlayer_setLoop(swigCPtr, this, bSet, bAutodelete))) != GResult.OK&&!GException.class.isInstance(this))
			throw new GException(temp);
		return temp;
	}

	public GResult setLoopPoints(int posIn, int posOut) throws GException {
		GResult temp;
		// Loop points are passed as two ints with no granularity argument, unlike setPosition.
		if ((temp = GResult.swigToEnum(GotchaJNI.GPlayer_setLoopPoints(swigCPtr, this, posIn, posOut))) != GResult.OK&&!GException.class.isInstance(this))
			throw new GException(temp);
		return temp;
	}

	public GResult addPlaybackSnippet(long start, long end) throws GException {
		GResult temp;
		// start and end go to native code as longs, wider than the int positions used elsewhere in
		// this class.
		if ((temp = GResult.swigToEnum(GotchaJNI.GPlayer_addPlaybackSnippet(swigCPtr, this, start, end))) != GResult.OK&&!GException.class.isInstance(this))
			throw new GException(temp);
		return temp;
	}

	public GResult setVirtualVelocity(long currentPosition, double currentVelocity) throws GException {
		GResult temp;
		// Takes a long position and a double velocity, both forwarded unchanged, and reports
		// failure through GException like the other setters.
		if ((temp = GResult.swigToEnum(GotchaJNI.GPlayer_setVirtualVelocity(swigCPtr, this, currentPosition, currentVelocity))) != GResult.OK&&!GException.class.isInstance(this))
			throw new GException(temp);
		return temp;
	}

	public GResult enableVirtualVinyl(boolean bEnable) throws GException {
		GResult temp;
		if ((temp = GResult.swigToEnum(GotchaJNI.GPlayer_enableVirtualVinyl(swigCPtr, this, bEnable))) != GResult.OK&&!GException.class.isInstance(this))
			throw new GException(temp);
		return temp;
	}

	public GResult setVirtualVTMode(double vtMode) throws GException {
		GResult temp;
		if ((temp = GResult.swigToEnum(GotchaJNI.GPlayer_setVirtualVTMode(swigCPtr, this, vtMode))) != GResult.OK&&!GException.class.isInstance(this))
			throw new GException(temp);
		return temp;
	}

	public double getVirtualVTMode() {
		// Returns the native player's current virtual VT mode as a double, with no status check.
		return GotchaJNI.GPlayer_getVirtualVTMode(swigCPtr, this);
	}

}
