/*
 * Manual check of FilePreferencesFactory with a stub "Test" application. It prints every stored
 * key and value, reads "g.name" with a fallback, and stores "Tobi" under it. It then prints the
 * key count and each key name.
 */
package com.solvato.app.test;

import com.solvato.app.FilePreferencesFactory;

import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import solvato.ApplicationInfo;

public class TestPreferences {

	public static void main(String[] args) {
		
		ApplicationInfo hc = new ApplicationInfo() {
			@Override
			public final String getAppName() {
				return "Test";
			}

			@Override
			public final String getAppVersion() {
				return "1.0.0";
			}

			@Override
			public final String getAppWebsite() {
				return null;
			}

			@Override
			public final int getAppMajorVersion() {
				return 1;
			}
		};		
		// create resolves or creates the settings file, and userRoot builds the file-backed node
		// over it.
		Preferences p = FilePreferencesFactory.create(hc).userRoot();
		try {
			for(String key : p.keys()) {
				System.out.println("p[" + key + "]=" + p.get(key, null));
			}
		} catch (BackingStoreException e) {
			e.printStackTrace();
		}
		
		System.out.println("p = " + p);
		// "Default" is printed while no "g.name" value is stored yet.
		System.out.println("p.get(\"g.name\",\"Default\") = " + p.get("g.name", "Default"));
		
		p.put("g.name", "Tobi");
		
		
		try {
			int l = p.keys().length;
			System.out.println("l = " + l);
			for(String key : p.keys()) {
				System.out.println("key = " + key);
			}
		} catch (BackingStoreException e) {
			e.printStackTrace();
		}
		
		
	}
	
}
