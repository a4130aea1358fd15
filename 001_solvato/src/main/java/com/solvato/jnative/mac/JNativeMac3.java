/*
 * Declares static native methods for full-screen and textured window modes, menu item insertion
 * and process launching, all backed by one native library.
 */
package com.solvato.jnative.mac;

import java.awt.Frame;

import javax.swing.Action;

import solvato.NativeLibraryLoader;

public class JNativeMac3
{

	static {
		// Runs during class initialization, so the library is loaded before any native method
		// below can be called.
		NativeLibraryLoader.load("JNativeMac3");
	}
	
	public static final native void DefineMainWindowAsFullscreen(final Frame frame, final boolean on); 
	
	public static native void AddMenuItem(java.lang.String menuItemName,
			int mnemonic,
			int modifiers,
			Action action);
	
		public static final native void MakeTexturedWindow(final Frame frame, final boolean on);

	public static final native void RuntimeExec(java.lang.String exePath, java.lang.String param);


}
