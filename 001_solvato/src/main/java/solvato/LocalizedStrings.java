/*
 * Looks up localized text by key in a resource bundle that is loaded once, for the default locale,
 * when the class initializes.
 */
package solvato;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public final class LocalizedStrings
{
    //============================================= methods

    public static String getText(final String key)
    {
        // If loading failed, bundle stays null and this call throws NullPointerException. A key
        // that is not in the bundle throws MissingResourceException.
        return bundle.getString(key);
    }

    //============================================ fields

    private static ResourceBundle bundle;
    
    /**
     * Declared above the static block, so it already holds its value when the block runs.
     */
    private static String bundleName = "swingx";
    
    private static String undoKey        = "undo";
    private static String copyKey        = "copy";
    private static String cutKey         = "cut";
    private static String pasteKey       = "paste";
    private static String deleteKey      = "delete";
    private static String selectAllKey   = "select_all";

    static
    {
        try
        {
            bundle = ResourceBundle.getBundle(bundleName);
        }
        catch (MissingResourceException ex)
        {
            System.err.println(ex);
        }
    }
}
