/*
 * Manual check of AppPreferences2 with a stub application named "Test", version "1". The
 * constructor prints a class resource URL and registers a listener that prints each configuration
 * change. It then prints the stored "name" and sets two properties, so the listener output shows
 * those changes. The overridden hooks are empty stubs, and getAppPreferences returns null.
 */
package com.solvato.app.test;

import com.solvato.app.AppPreferences2;

import java.net.URL;

import org.apache.commons.configuration.PropertiesConfiguration;
import org.apache.commons.configuration.event.ConfigurationEvent;
import org.apache.commons.configuration.event.ConfigurationListener;

import solvato.ApplicationInfo;

public class TestAppPreferences2 extends AppPreferences2 {

	public static void main(String[] args) {
		ApplicationInfo hc = new ApplicationInfo() {
			@Override
			public final String getAppName() {
				return "Test";
			}

			@Override
			public final String getAppVersion() {
				return "1";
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
		
		new TestAppPreferences2(hc);
	}
	
	public TestAppPreferences2(ApplicationInfo hc) {
		super(hc);
		
		// getResource yields null when that class file is not on the classpath, so "u = null" is
		// printed.
		URL u = this.getClass().getResource("/com/solvato/app/App_HC.class");
		System.out.println("u = " + u);
		
		
		// Registered before the setProperty calls below so that their change events reach it.
		getUserPrefs().addConfigurationListener(new ConfigurationListener() {
			
			@Override
			public void configurationChanged(ConfigurationEvent configurationEvent) {
				System.out.println("configurationEvent.getPropertyName() = " + configurationEvent.getPropertyName());
				System.out.println("configurationEvent.getPropertyValue() = " + configurationEvent.getPropertyValue());
			}
		});
		
		System.out.println("userPrefs.getString(\"name\") = " + getUserPrefs().getString("name"));
		getUserPrefs().setProperty("TEST", "Hallo");
		getUserPrefs().setProperty("name", "Tobi=Hans");
		
		
		
	}

	@Override
	protected int getKeyCount() {
		return 0;
	}

	@Override
	protected void createDefaultPreferences() {
		
		
		
	}

	@Override
	protected boolean isLocaleSupported(URL url) {
		return false;
	}

	/**
	 * Callers of this test subclass get no configuration object from here.
	 */
	@Override
	public PropertiesConfiguration getAppPreferences() {
		
		return null;
	}
}
