/*
 * Stand-in for the busy-layer library's model (outside code that no registry serves): whether a
 * component is busy, and how its busy state is shown.
 */
package org.divxdede.swing.busy;

public class BusyModel {
	private boolean busy;
	private long busySince;

	public boolean isBusy() {
		return busy;
	}

	/**
	 * Marks the time the component became busy.
	 */
	public void setBusy(boolean busy) {
		if (busy && !this.busy) {
			busySince = System.currentTimeMillis();
		}
		this.busy = busy;
	}

	/**
	 * @return milliseconds since the component became busy
	 */
	public long getBusyTime() {
		return System.currentTimeMillis() - busySince;
	}

	/**
	 * The busy UI of this stand-in has no cancel button, which is what false asks for.
	 */
	public void setCancellable(boolean cancellable) {
	}

	/**
	 * The busy UI of this stand-in shows no progress, which is what false asks for.
	 */
	public void setDeterminate(boolean determinate) {
	}
}
