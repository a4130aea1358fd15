package com.solvato.macfilechooser;

import java.awt.Dimension;
import java.awt.Point;

import solvato.OperatingSystem;
import solvato.NativeLibraryLoader;

/**
 * Static JNI bindings for macOS dialogs and default handler registration. Argument order differs:
 * the Is...Handler queries take the type or scheme first and the bundle identifier second, while
 * the Set...Handler calls take the bundle identifier first. Swapping them still compiles but
 * passes the wrong strings.
 */
public class NativeFileChooserMac
{

	static {
		
		// The library is chosen once, at class initialization, by OS version. Both builds must
		// export every native method declared here, or the call fails with UnsatisfiedLinkError.
		if(OperatingSystem.isNewerMacOS()) {
			NativeLibraryLoader.load("NativeFileChooserMac");
		} else {
			// Used for any system that OperatingSystem.isNewerMacOS() does not report as newer.
			NativeLibraryLoader.load("NativeFileChooserMac_1050");
		}
	}
	
	
	private static Point lastLocation = null;
	private static Dimension lastSize = null;

	
	
	/**
	 * Checks whether the URL scheme is supported by the app as a whole
	 * @param urlScheme the URL scheme to check
	 * @return true, if it is supported, false otherwise
	 */
	public static final native boolean IsURLSchemeHandled(final String urlScheme);

	/**
	 * Checks whether the file type is supported by the app as a whole
	 * @param fileType the file type to handle
	 * @return true, if it is supported, false otherwise
	 */
	public static final native boolean IsFileTypeHandled(final String fileType);

	/**
	 * Checks if the application is the default application for the file type
	 * @param bundleIdentifier the Bundle identifier of the application
	 * @param fileType the file type to check the status of
	 * @return true, if the application is the default application
	 */
	public static final native boolean IsApplicationTheDefaultFileTypeHandler(final String fileType, final String bundleIdentifier);

	/**
	 * Checks if the application is the default application for the URL scheme
	 * @param bundleIdentifier the Bundle identifier of the application
	 * @param urlScheme the URL scheme to check the status of
	 * @return true, if the application is the default application
	 */
	public static final native boolean IsApplicationTheDefaultURLSchemeHandler(final String urlScheme, final String bundleIdentifier);

	/**
	 * Set the application to be the default application for the given file type.
	 * @param bundleIdentifier the Bundle identifier of the application
	 * @param fileType the file type to register for
	 * @return the native status code
	 */
	public static final native int SetDefaultFileTypeHandler(final String bundleIdentifier, final String fileType);

	/**
	 * Set the application to be the default application for the given URL scheme.
	 * @param bundleIdentifier the Bundle identifier of the application
	 * @param urlScheme the URL scheme to register for
	 * @return the native status code
	 */
	public static final native int SetDefaultURLSchemeHandler(final String bundleIdentifier, final String urlScheme);
	
	
	
	/**
	 * Returns a list of all application that can handle the given file type
	 * @param fileType the file type to query
	 * @return the Bundle identifiers of all application that can handle the file type
	 */
	public static final native String[] GetAllHandlersForFileType(final String fileType);
	
	/**
	 * Returns a list of all application that can handle the given URL Scheme
	 * @param urlScheme the URL scheme to query
	 * @return the Bundle identifiers of all application that can handle the URL scheme
	 */
	public static final native String[] GetAllHandlersForURLScheme(final String urlScheme);
	
	
	/**
	 * Opens a native dialog
	 * @param viewName name of the view to show, can be null or empty
	 * @return the selected paths
	 */
	public static final native String[] OpenNativeFileDialog(final String title, final String message, final String prompt, final String directory, final String viewName, final boolean canChooseFiles, final boolean canChooseDirectories, final boolean allowsMultipleSelection, final boolean showsHiddenFiles, final String[] allowedFileTypes);

	/**
	 * Opens a native dialog
	 * @param viewName name of the view to show, can be null or empty
	 * @return the selected paths
	 */
	public static final native String[] OpenNativeFileDialog2(final String title, final String message, final String prompt, final String directory, final String viewName, final boolean canChooseFiles, final boolean canChooseDirectories, final boolean allowsMultipleSelection, final boolean showsHiddenFiles, final String[] allowedFileTypes, final boolean allowsOtherFileTypes);


	/**
	 * Returns one path rather than an array. The other parameters follow the same order as
	 * OpenNativeFileDialog.
	 */
	public static final native String SaveNativeFileDialog(final String title, final String message, final String prompt, final String directory, final String viewName, final boolean canChooseFiles, final boolean canChooseDirectories, final boolean allowsMultipleSelection, final boolean showsHiddenFiles, final String[] allowedFileTypes);
	/**
	 * Same as SaveNativeFileDialog, with allowsOtherFileTypes added as the last argument.
	 */
	public static final native String SaveNativeFileDialog2(final String title, final String message, final String prompt, final String directory, final String viewName, final boolean canChooseFiles, final boolean canChooseDirectories, final boolean allowsMultipleSelection, final boolean showsHiddenFiles, final String[] allowedFileTypes, final boolean allowsOtherFileTypes);

	
	
	/**
	 * Returns the file type selected by the user in the last dialog.
	 * @return the selected file type
	 */
	public static final native String GetSelectedFileType();

	
}
