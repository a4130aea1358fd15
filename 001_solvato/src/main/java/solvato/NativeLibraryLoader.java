package solvato;

/**
 * Loads the native libraries of the macOS helpers.
 */
public final class NativeLibraryLoader
{
	/**
	 * @param name library name without prefix and suffix, as System.loadLibrary takes it
	 */
	public static void load(String name)
	{
		System.loadLibrary(name);
	}
}
