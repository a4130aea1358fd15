/*
 * Drives a short animation that nudges a mixer item's title field to the right and may then clear
 * it. It also carries static helpers for splitting arrays, reading line and key:value files,
 * finding media files recursively, and computing dates offset by whole days. The animation methods
 * rely on begin running before timingEvent, so the slide is measured from the field's current x.
 * The helpers share no state and each stands alone.
 */
package solvato;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Random;
import java.util.Scanner;
import java.util.TimeZone;

public class MixerUtils implements AnimationTarget {
    private int startX;
    private MixerItem item;
    private LoginPanel owner;

    MixerUtils(final LoginPanel owner, final MixerItem item) {
        this.owner = owner;
        this.item = item;
        this.startX = 0;
    }

    /**
     * Slides the title field right by up to 10 pixels from its start position.
     */
    @Override
    public final void timingEvent(final float alpha) {
        // The offset is truncated to whole pixels: alpha 0.5 gives startX + 5, and alpha 0.95
        // gives 9.5, which becomes 9.
        this.item.titleField.setLocation(this.startX + (int) (10 * alpha),
                this.item.titleField.getLocation().y);
    }

    @Override
    public final void begin() {
        // Records the field's current x so the slide is relative to it; if begin never runs,
        // startX stays 0 and frames place the field at x 0 to 10.
        this.startX = this.item.titleField.getLocation().x;
    }

    @Override
    public final void end() {
        // The text is cleared and selected only when the owner's owner field is set; otherwise the
        // field keeps its text.
        if (this.owner.owner != null) {
            (this.item.titleField).setText("");
            (this.item.titleField).selectAll();
        }
    }

    @Override
    public final void repeat() {
    }

    private MixerUtils() {
    }

    private static String randomLetters(int length) {
        Random r = new Random();
        String ret = "";
        for (int i = 0; i < length; i++) {
            // nextInt(25) yields 0 to 24, so the character codes run from 65 to 89, the letters A
            // through Y.
            ret += (char) (65 + r.nextInt(25));
        }
        return ret;
    }

    /**
     * Split an array of strings into the given number of parts. The last part
     * takes the remainder.
     *
     * @param list        the array of strings
     * @param numSublists the number of parts
     * @return the parts.
     */
    public static String[][] splitArray(String[] list, int numSublists) {
        // Requests for more parts than there are elements are capped, so every part has at least
        // one element.
        if (numSublists > list.length) {
            numSublists = list.length;
        }

        // Reached for an empty list or a request for zero parts; the whole list comes back as the
        // single part.
        if (numSublists == 0) {
            return new String[][]{list};
        }

        String[][] result = new String[numSublists][];
        // Each part has length / parts elements, and the last takes the rest: with 10 elements and
        // 3 parts the ranges are [0,3), [3,6) and [6,10).
        for (int sublist = 0; sublist < numSublists; sublist++) {
            String[] sublistContent;
            if (sublist == 0) {
                sublistContent = Arrays.copyOfRange(list, 0, list.length
                        / numSublists);
            } else if (sublist == numSublists - 1) {
                // The last part starts where the equal-sized parts end and runs to the list end,
                // so it absorbs the remainder.
                sublistContent = Arrays.copyOfRange(list, (list.length / numSublists)
                        * (numSublists - 1), list.length);
            } else {
                sublistContent = Arrays.copyOfRange(list, (list.length / numSublists)
                        * sublist, (list.length / numSublists) * (sublist + 1));
            }
            result[sublist] = sublistContent;
        }
        return result;
    }

    /**
     * Collect all media in a folder and its subfolders.
     */
    public static void collectMediaFiles(File dir, ArrayList mediaFiles) {
        if (dir.exists() && dir.isDirectory()) {
            for (File f : dir.listFiles()) {
                String name = f.getName();
                // Recurses into subdirectories whose names do not start with a dot, adding
                // matching files at any depth in listing order.
                if (f.isDirectory() && !name.startsWith(".")) {
                    collectMediaFiles(f, mediaFiles);
                } else if (isMediaFile(name)) {
                    mediaFiles.add(f);
                }
            }
        } else {
            // A path that does not exist, or is a plain file, fails here instead of returning an
            // empty list.
            throw new UnsupportedOperationException("Not a directory:  " + dir.getName());
        }
    }

    private static boolean containsObject(Object[] haystack, Object needle) {
        return Arrays.asList(haystack).contains(needle);

    }

    /**
     * Reads a file of "key:value" lines into a HashMap<String, String>. Throws an
     * exception if the file cannot be found.
     */
    public static HashMap readProperties(
            String path) throws FileNotFoundException {
        HashMap<String, String> result = new HashMap();
        // Lines arrive trimmed and are split at the first colon, so "a:b:c" gives key "a" and
        // value "b:c". A line with no colon makes substring throw. A repeated key keeps the last
        // value.
        for (String line : readLines(path, "")) {
            String key = line.substring(0, line.indexOf(":"));
            String value = line.substring(line.indexOf(":") + 1);
            result.put(key, value);
        }
        return result;
    }

    private static boolean containsText(String[] items, String regex, boolean caseInsensitive) {
        // The argument is matched as a plain substring, not a regular expression; in this branch
        // both sides are lowercased first.
        if (caseInsensitive) {
            regex = regex.toLowerCase();
            for (String item : items) {
                if (item.toLowerCase().contains(regex)) {
                    return true;
                }
            }
        } else {
            for (String item : items) {
                if (item.contains(regex)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean containsIgnoreCase(String text, String regex) {
        return text.toUpperCase().contains(regex.toUpperCase());
    }

    public static String[] readLines(String path, String prependToEachLine) throws FileNotFoundException {
        Scanner scanner = new Scanner(new File(path));
        ArrayList<String> lines = new ArrayList();
        while (scanner.hasNextLine()) {
            // Each line is trimmed before the prefix is added, and blank lines are kept, so they
            // become the prefix alone.
            String line = prependToEachLine + scanner.nextLine().trim();
            lines.add(line);
        }
        scanner.close();
        return lines.toArray(new String[0]);
    }

    /**
     * Copy one file to another name.
     *
     * @throws java.io.IOException
     */
    private static void copyFile(String in, String out) throws IOException {
        final FileInputStream inStream = new FileInputStream(new File(in));
        final FileOutputStream outStream = new FileOutputStream(new File(out));
        final byte[] buffer = new byte[1024];
        int len;
        // Copies in 1024-byte chunks until read reports no more data.
        while ((len = inStream.read(buffer)) > 0) {
            outStream.write(buffer, 0, len);
        }
        inStream.close();
        outStream.close();
    }

    /**
     * Add a byte to the end of a file.
     *
     * @throws java.io.IOException
     */
    private static void appendByte(String file, int b) throws IOException {
        // The true flag opens the file in append mode, and write(int) stores only the low 8 bits
        // of b.
        final FileOutputStream out = new FileOutputStream(new File(file), true);
        out.write(b);
        out.close();
    }

    /**
     * Determine if the file is a media file.
     */
    public static boolean isMediaFile(String name) {
        // matches() must cover the whole name, so the extension has to end it: "Song.OGG" matches
        // because of (?i), and "a.png.bak" does not.
        return name.matches("(?i).*?\\.(png|gif|jpg|jpeg|xcf|mid|ogg|ogv|svg|djvu|tiff|tif|oga|pdf)");
    }

    private static Object[] reverse(Object[] in) {
        Object[] out = new Object[in.length];
        for (int i = 0; i < in.length; i++) {
            // Fills a new array from the back, so the input array is left unchanged.
            out[i] = in[in.length - 1 - i];
        }
        return out;
    }

    private static boolean hasCommonElement(String[] a, String[] b) {
        if (MiscUtils.intersection(a, b).length > 0) {
            return true;
        }
        return false;
    }

    /**
     * Get a calendar set the given number of days from now.
     */
    public static GregorianCalendar daysFromToday(int daysFromToday) {
        new MiscUtils();
        final GregorianCalendar calendar = (GregorianCalendar) MiscUtils.now();
        // The 86400000L literal makes the product long: 30 days gives 2,592,000,000 ms, which is
        // past the int limit. Negative values move into the past.
        calendar.setTimeInMillis(calendar.getTime().getTime() + daysFromToday * 86400000L);
        return calendar;
    }

    private static String formatDate(String format, int daysFromNow) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        // Formats in UTC whatever the default time zone, after the same whole-day shift as
        // daysFromToday.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        new MiscUtils();
        final GregorianCalendar calendar = (GregorianCalendar) MiscUtils.now();
        calendar.setTimeInMillis(calendar.getTime().getTime() + daysFromNow * 86400000L);
        return dateFormat.format(calendar.getTime());
    }

    /**
     * Read a file into a string.
     *
     * @throws java.io.FileNotFoundException
     */
    private static String readFile(File file) throws FileNotFoundException {
        Scanner scanner = new Scanner(file);
        String out = "";
        while (scanner.hasNextLine()) {
            out += scanner.nextLine().trim() + "\n";
        }
        scanner.close();
        // Each line is trimmed and joined with "\n", and the final trim drops leading and trailing
        // blank lines.
        return out.trim();
    }

    private static String[] linesExcludingPrefixes(String text, String... prefixes) {
        ArrayList<String> ret = new ArrayList<>();
        Scanner s = new Scanner(text);
        while (s.hasNextLine()) {
            String line = s.nextLine().trim();
            // Blank lines are dropped before the prefix filter, so text "# c\nx\n\n" with prefix
            // "#" yields just ["x"].
            if (line.length() > 0) {
                ret.add(line);
            }
        }
        if (prefixes.length > 0) {
            ArrayList<String> ret2 = new ArrayList<>();
            for (String string : ret) {
                boolean include = true;
                for (String prefix : prefixes) {
                    if (string.startsWith(prefix)) {
                        include = false;
                    }
                }
                if (include) {
                    ret2.add(string);
                }
            }
            ret = ret2;
        }
        return ret.toArray(new String[0]);
    }
}
