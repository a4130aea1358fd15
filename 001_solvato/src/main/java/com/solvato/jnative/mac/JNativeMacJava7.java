package com.solvato.jnative.mac;

import java.awt.Frame;
import java.awt.Toolkit;
import java.io.File;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.JButton;

import solvato.NativeLibraryLoader;

public class JNativeMacJava7
{
// folder domains and folder type codes for the native folder lookup
private static int preferencesFolderType = 1886545254;
private static short systemDomain = -32766;
private static short userDomain = -32763;
private static short classicDomain = -32762;
private static int systemFolderType = 1835098995;
private static int musicFolderType = -1251709085;
private static int desktopFolderType = 1684370283;
private static int trashFolderType = 1953657704;
private static int fontsFolderType = 1718382196;
private static int temporaryFolderType = 1952804208;
private static int applicationSupportFolderType = 1634956656;
private static int cachesFolderType = 1667326824;
private static int applicationsFolderType = 1634758771;
private static int documentsFolderType = 1685021555;
private static int helpFolderType = -999789456;
private static int favoritesFolderType = 1717663347;

	private static Logger logger = Logger.getLogger(JNativeMacJava7.class.getName());
	static {
		// All native methods in this class depend on this library being loaded at class
		// initialization.
		NativeLibraryLoader.load("JNativeMacJava7");
	};
	/**
	 * Returns null when the native lookup finds no folder. When create is true, the native side is
	 * asked to create the folder if it is absent.
	 */
	public static String findFolder(int domain, int folder, boolean create) {
		JButton dummy = new JButton();
		// the lookup always uses the user domain
		return nFindFolder(userDomain, folder, create);
	}
	
	
	public static final native void DefineMainWindowAsFullscreen(final Frame frame, final boolean on); 
	
	public static native void AddMenuItem(java.lang.String menuItemName,
			int mnemonic,
			int modifiers,
			Action action);
	
		public static final native void MakeTexturedWindow(final Frame frame, final boolean on);

	public static final native void RuntimeExec(java.lang.String exePath, java.lang.String param);

	/**
	 * Gets the path of a folder via JNI
	 * 
	 * @param folderType
	 *          the folder to get info about
	 * @param createDir
	 *          the mode <code>true</code> for create and <code>false</code> for
	 *          not create
	 * @return the path of the directory or {@code null}
	 */
	public static final native String nFindFolder(final int domain,
			final int folderType, final boolean createDir);
	
	public static final native String GetUserHomeDirectory();

	public static final native void HideDock(final boolean hide);

	public static final native boolean isDockHidden();

	public static final native String GetCFBundleVersion();

	public static native void Open(java.lang.String fileName);
	
	/**
	 * Passes the absolute path, so a relative file is resolved against the working directory.
	 */
	private static void openFile(File pathToFile) {
		Open(pathToFile.getAbsolutePath());
	}
	
	public static final native String GetCurrentFullUserName();
		
	/**
	 * @return true if the app might be sandboxed, which is detected by whether the Application Support folder is stored in a sandboxed folder
	 */
	public static final boolean isSandboxed() {
		// A null path counts as not sandboxed. The test is a plain substring match, so
		// "Containers" anywhere in the path returns true.
		String libraryPath = findFolder(userDomain, applicationSupportFolderType, false);
		if (libraryPath != null && libraryPath.contains("Containers")) {
			return true;
		} 
		return false;
	}
	
	
	/**
	 * Detects scaling factor of application. In case of retina or other high resolution displays, factor will be 2. Otherwise it'll be 1.
	 * use it only when scale factor really needed. 
	 */
	public static Float getScaleFactor() {
		Toolkit toolkit = Toolkit.getDefaultToolkit();
		Boolean isCoreGraphics = toolkit.getClass().getName().equals("apple.awt.CToolkit");
		// Null when the toolkit does not publish this property; the branch below then guesses from
		// the screen resolution.
		Object object = toolkit.getDesktopProperty("apple.awt.contentScaleFactor");
		if (object == null) {		
			logger.info("Currently we can not get scale factor on Java7/8.");
			// Exactly 110 dpi yields 2; every other resolution yields 1.
			if (Toolkit.getDefaultToolkit().getScreenResolution() == 110) {
				return 2f;
			} else {
				return 1f;
			}
		}
		// Assumes the property holds a Float; any other type throws ClassCastException.
		return (Float)object;
	}
}
