package solvato;

import java.util.ArrayList;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * UserRight values.
 */
@XmlRootElement(name = "right")
@XmlAccessorType(XmlAccessType.FIELD)
public enum UserRight {
    /**
     * Allows the right to edit the file archive.
     */
    @XmlEnumValue("edit_filearchive")
    EDIT_FILEARCHIVE("edit_filearchive", "Edit FileArchive"),
    /**
     * Allows the right to edit id3 tags.
     */
    @XmlEnumValue("edit_id3tags")
    EDIT_ID3_TAGS("edit_id3tags", "Edit ID3-Tags"),
    /**
     * Allows users to edit preferences.
     */
    @XmlEnumValue("edit_preferences")
    EDIT_PREFERENCES("edit_preferences", "Edit Preferences"),
    /**
     * Allow the user to quit Solvato.
     */
    @XmlEnumValue("quit_solvato")
    QUIT_SOLVATO("quit_solvato", "Quit SolvaTo"),
    /**
     * All rights.
     */
    @XmlEnumValue("*")
    ALL("*", "*");
    /**
     * key mirrors each constant's XmlEnumValue. JAXB maps XML through the annotation while
     * findByKey compares this field, so the two must stay equal.
     */
    private String key;
    private String label;

    /**
     * Get all of the permissions.
     */
    public static UserRight[] getAll() {
        // values() already returns a fresh array on every call, so callers may change the result
        // freely.
        return values().clone();
    }

    /**
     * Look up a right by its constant name.
     */
    private static UserRight fromName(final String key) {
        // Expects the constant name, such as "EDIT_ID3_TAGS", not the key "edit_id3tags"; an
        // unknown name throws IllegalArgumentException.
        return Enum.valueOf(UserRight.class, key);
    }

    /**
     * Get the key used to identify the permission.
     */
    public final String getKey() {
        return key;
    }

    /**
     * Get the label to display.
     */
    public final String getLabel() {
        return this.label;
    }

    private UserRight(final String key, final String label) {
        this.key = key;
        this.label = label;
    }

    /**
     * Convert this UserRight to a string.
     */
    @Override
    public final String toString() {
        // Gives the label, so name() rather than toString() is what fromName accepts.
        return this.label;
    }

    /**
     * Find a UserRight from its key.
     */
    private static UserRight findByKey(final String key) {
        for (UserRight right : getAll()) {
            if (right.key.equals(key)) {
                return right;
            }
        }
        // An unknown or null key returns null rather than throwing.
        return null;
    }

    /**
     * Convert an array of UserRight values to a list.
     */
    private static ArrayList toList() {
        // Rights are listed in declaration order, with ALL last.
        final ArrayList list = new ArrayList();
        for (UserRight right : getAll()) {
            list.add(right);
        }
        return list;
    }
}
