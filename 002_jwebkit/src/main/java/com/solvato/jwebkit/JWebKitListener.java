package com.solvato.jwebkit;

/**
 * Receives the events of a {@link JWebKit} view.
 */
public interface JWebKitListener {

	/**
	 * Called when the page has finished loading a frame.
	 */
	void didFinishLoadForFrame();
}
