/*
 * Stand-in for the video-site plugin's interface (the plugin, a separate jar, can't be had): what
 * the program hands to the plugin's search dialog to hear of its downloads. The program calls no
 * member of it.
 */
package com.solvato.youtubedownloader.gui.monitor;

public interface YoutubeDownloaderListenerProxy {
}
