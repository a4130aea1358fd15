/*
 * Loads the NativeDiagHorst native library at class initialization and declares one native entry
 * point.
 */
package com.solvato.diaghorst;

import solvato.NativeLibraryLoader;

public class NativeDiagHorst {
	
	static {
		NativeLibraryLoader.load("NativeDiagHorst");
	}
	
	private static void initNative() {
		new NativeDiagHorst();
		CheckThisOutNow();	
	}
	
	public final static native void CheckThisOutNow();
	
}
