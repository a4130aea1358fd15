package com.solvato.jsparkle;

import java.io.File;
import java.util.ResourceBundle;

/**
* JNI Interface for the Sparkle Framework.
*/
public class JMacSparkle
{	

	static {
		/**
		 * Load library
		 */
		System.loadLibrary("JSparkle"); 
	}
	
	
	/**
	 * The update check interval in seconds. You should only read this value after calling configureSparkle()
	 */
	private int updateInterval = 3600*24;
	
	/**
	 * Should the app check automatically for updates. You should only read this value after calling configureSparkle()
	 */
	private boolean autoCheck = true; //default value
	
	/**
	 * The update feed URL.
	 */
	private String feedUrl = null;

	/**
	 * The update check interval
	 */
	private int getUpdateInterval() {
		return this.updateInterval;
	}

	/**
	 * Sets the update check interval
	 */
	private void setUpdateInterval(int updateInterval) {
		this.updateInterval = updateInterval;
	}

	/**
	 * should sparkle check automatically for updates?
	 */
	private boolean isAutoCheck() {
		return autoCheck;
	}

	/**
	 * should sparkle check automatically for updates?
	 * @param autoCheck should the app check automatically for updates?
	 */
	private void setAutoCheck(boolean autoCheck) {
		this.autoCheck = autoCheck;
	}


	/**
	 * Convenience method that uses the Sparkle.framework from the Frameworks directory relative to the working directory.
	 */
	public final void startWithBundledFramework() {
		// Resolved against the working directory, not the application bundle. The path is only
		// right when the process starts in a sibling of the Frameworks directory.
		String path = new File("../Frameworks/Sparkle.framework").getAbsolutePath();
		// Passes the current field values. Unless they were changed first, that means auto-check
		// on and 86400 seconds (3600*24, one day).
		configureSparkle(path, autoCheck, updateInterval);
	}
	
	/**
	 * Initializes the Sparkle Framework.
	 * 
	 * @param pathToFramework The absolute path to the Sparkle.framework directory
	 */
	private void startWithFramework(final String pathToFramework) {
		// Like startWithBundledFramework, but with a caller-supplied path and the same current
		// interval and auto-check values.
		configureSparkle(pathToFramework, autoCheck, updateInterval);
	}
	
	/**
	 * Configures the parameters how and when to check/update with the framework.
	 * 
	 * @param autoCheck if set to true, the app will check for updates automatically
	 * @param updateInterval the update check interval in seconds
	 */
	private void configureSparkle(final String pathToFramework, final boolean autoCheck, final int updateInterval) {
		
		//Update local variables to make the state visible from other code
		this.autoCheck = autoCheck;
		this.updateInterval = updateInterval;
		
        // getBundle and getString throw MissingResourceException when the bundle or key is absent,
        // rather than returning null. The fallback below therefore only catches an empty entry.
        ResourceBundle bundle = ResourceBundle.getBundle("com.solvato.jsparkle.JSparkle");
        String name = bundle.getString("menuitem.name");
        System.out.println("name = " + name);

        if (name == null || name.equals("")) {
            // English fallback, used when the bundle entry is empty.
            name = "Check for Updates...";  
        }
		
		//pass configuration to native Sparkle
		initSparkle(pathToFramework, autoCheck, updateInterval, name);
	}
	
	
	/**
	 * Passes the configuration to the native Sparkle Framework.
	 * 
	 * @param pathToFrameworkDirectory The path to the Sparkle Framework
	 * @param autoCheck should autochecks be enabled
	 * @param updateInterval the update interval in seconds
	 * @param menuitemName the name of the update menu item
	 */
	public static native void initSparkle(final String pathToFrameworkDirectory, final boolean autoCheck, final int updateInterval, final String menuitemName);
}
