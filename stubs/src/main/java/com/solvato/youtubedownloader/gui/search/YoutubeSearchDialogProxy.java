/*
 * Stand-in for the video-site plugin's interface (the plugin, a separate jar, can't be had): the
 * search dialog that the plugin's YoutubeSearchDialogImpl is and the program loads from the jar.
 * The program calls no member of it.
 */
package com.solvato.youtubedownloader.gui.search;

public interface YoutubeSearchDialogProxy {
}
