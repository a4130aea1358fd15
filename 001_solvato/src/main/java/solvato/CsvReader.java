package solvato;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.PropertyEditor;
import java.beans.PropertyEditorManager;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Helper fuer das Einlesen von CSV-formatierten Files.
 * </p>
 *
 */
public class CsvReader {

    /** Reader fuer das File. */
    private BufferedReader reader = null;

    /** Gibt an ob es noch weiter Zeilen gibt. */
    private boolean hasMoreLines;

    /** Trennzeichen. */
    private char separator;

    /** Anfuehrungszeichen. */
    private char quote;

    /** Anzahl der Zeilen, die vor dem ersten Lesen uebersprungen werden. */
    private int skipLines;

    /** Gibt an ob die zu ueberspringenden Zeilen schon gelesen wurden. */
    private boolean headerRead;

    private static char DEFAULT_SEPARATOR = ',';

    private static char DEFAULT_QUOTE = '"';

    private static int DEFAULT_SKIP_LINES = 0;

    /**
     * Konstruktor fuer den CSV-Reader.
     *
     * @param r
     *            Der Reader fuer den Input der zu parsenden Daten.
     */
    public CsvReader(Reader r) {
        this(r, CsvReader.DEFAULT_SEPARATOR);
    }

    /**
     * Konstruiert ein CsvReader-Object; das Trennzeichen ist immer das Standard-Trennzeichen.
     *
     * @param r Reader
     * @param pSeparator char
     */
    private CsvReader(Reader r,
            char pSeparator) {
        this(r, CsvReader.DEFAULT_SEPARATOR, CsvReader.DEFAULT_QUOTE);
    }

    /**
     * Konstruiert ein CsvReader-Object; das Anfuehrungszeichen ist immer das Standard-Zeichen.
     *
     * @param r Reader
     * @param pSeparator char
     * @param pQuotechar char
     */
    private CsvReader(Reader r,
            char pSeparator,
            char pQuotechar) {
        this(r, pSeparator, CsvReader.DEFAULT_QUOTE,
                CsvReader.DEFAULT_SKIP_LINES);
    }

    /**
     * Fuehrt den Konstruktor fuer den CSV-Reader aus.
     *
     * @param r
     *            Der Reader fuer den Input der zu parsenden Daten.
     * @param pSeparator
     *            Das Zeichen, das benutzt wird um Tokens zu trennen.
     * @param pQuotechar
     *            The character to use for quoted elements.
     * @param pLine
     *            wird nicht ausgewertet; es werden keine Zeilen uebersprungen.
     */
    private CsvReader(Reader r,
            char pSeparator,
            char pQuotechar,
            int pLine) {
        // Every public path ends here with ',' as separator, '"' as quote and no skipped lines,
        // whatever the delegating constructors received.
        this.hasMoreLines = true;
        this.reader = new BufferedReader(r);
        this.separator = pSeparator;
        this.quote = pQuotechar;
        skipLines = 0;
    }

    /**
     * Liest alle Daten des Files ein und gibt sie als Liste von
     * String-Arrays zurueck.
     *
     * @return gibt ein leeres List Object zurueck, wenn es keine Zeilen gibt.
     * @throws IOException Wenn die Daten nicht gelesen werden konnten.
     */
    private List readAll() throws IOException {
        List list = new ArrayList();
        String[] nextLine;

        // readNext clears hasMoreLines at the end of input, which ends this loop. Empty input
        // gives an empty list.
        while (this.hasMoreLines) {
            if ((nextLine = readNext()) != null) {
                list.add(nextLine);
            }
        }

        return list;
    }

    /**
     * Liest die naechste Zeile und verwandelt sie in eine Liste von Tokens.
     * Trennzeichen und Zeilenumbrueche innerhalb von Anfuehrungszeichen gehoeren
     * zum Token; ein verdoppeltes Anfuehrungszeichen innerhalb von
     * Anfuehrungszeichen steht fuer ein einzelnes.
     *
     * @return Tokens der Zeile oder null, wenn es keine weitere Zeile gibt
     * @throws IOException gibt Fehlermeldungen weiter
     */
    public final String[] readNext() throws IOException {
        // readLine returns null once input is exhausted, so null here means no further record.
        String nextLine = readLine();
        if (!this.hasMoreLines || nextLine == null) {
            return null;
        }

        List tokensOnThisLine = new ArrayList();
        StringBuffer sb = new StringBuffer();
        boolean inQuotes = false;
        // One record can span several physical lines: while a quote is open, the next line is read
        // and joined with "\n".
        do {
            if (inQuotes == true) {
                // Zeilenumbruch innerhalb von Anfuehrungszeichen gehoert zum Token
                sb.append("\n");
                nextLine = readLine();
                if (nextLine == null) {
                    // If input ends inside quotes, the partial token is kept as the record's last
                    // field.
                    break;
                }
            }
            for (int i = 0; i < nextLine.length(); i++) {

                char c = nextLine.charAt(i);
                if (c == this.quote) {
                    // Inside quotes, a doubled quote gives one quote. For example, "a""b" gives
                    // the token a"b.
                    if (inQuotes == true && // handle a quoted quotechar
                            nextLine.length() > (i + 1) && nextLine.charAt(i + 1) == this.quote) {
                        sb.append(nextLine.charAt(i + 1));
                        i++; // das zweite Anfuehrungszeichen ueberspringen
                    } else {
                        inQuotes = !inQuotes; // toggeln
                        // An opening or closing quote is dropped unless i > 2, no separator sits
                        // directly before or after it, and it is not the last character. For
                        // example, x,"a,b",y gives x | a,b | y.
                        if ((i > 2) && // not at the begining of the line
                                nextLine.charAt(i - 1) != this.separator && nextLine.length() > (i + 1)
                                && nextLine.charAt(i + 1) != this.separator) {
                            sb.append(c); // Anfuehrungszeichen mitten im Token bleibt erhalten
                        }
                    }
                } else if (c == this.separator && !inQuotes) {
                    // Only a separator outside quotes ends a token.
                    tokensOnThisLine.add(sb.toString());
                    sb = new StringBuffer();
                } else {
                    sb.append(c);
                }
            }
        } while (inQuotes);

        // The last token is always added, so an empty line gives one empty token and "a," gives
        // "a" and "".
        tokensOnThisLine.add(sb.toString());

        return (String[]) tokensOnThisLine.toArray(new String[0]);

    }

    /**
     * Liest die naechste Zeile aus der CSV-Datei.
     *
     * @return Eine einzelne Zeile von Tokens.
     * @throws IOException
     *             Falls der Reader die Zeile nicht lesen konnte.
     */
    private String readLine() throws IOException {
        // Runs only before the first read, however often readLine is called.
        if (!this.headerRead) {
            for (int i = 0; i < skipLines; i++) {
                reader.readLine();
            }
            this.headerRead = true;
        }
        String l;
        // hasMoreLines is never set back to true, so after the first null every call returns null.
        if ((l = this.reader.readLine()) == null) {
            this.hasMoreLines = false;
        }
        return hasMoreLines ? l : null;
    }

    /**
     * Parses an incoming String and returns an array of elements.
     *
     * @param nextLine
     *            the string to parse
     * @return the comma-tokenized list of elements, or null if nextLine is null
     * @throws IOException if bad things happen during the read
     */
    private String[] parseLine(String nextLine)
            throws IOException {
        // Uses the same token rules as readNext on a line already read; continuation lines still
        // come from the reader.
        if (nextLine == null) {
            return null;
        }

        List tokensOnThisLine = new ArrayList();
        StringBuffer sb = new StringBuffer();
        boolean inQuotes = false;
        do {
            if (inQuotes == true) {
                // continuing a quoted section, reappend newline
                sb.append("\n");
                nextLine = readLine();
                if (nextLine == null) {
                    break;
                }
            }
            for (int i = 0; i < nextLine.length(); i++) {

                char c = nextLine.charAt(i);
                if (c == this.quote) {
                    if (inQuotes == true && // handle a quoted quotechar
                            nextLine.length() > (i + 1) && nextLine.charAt(i + 1) == this.quote) {

                        sb.append(nextLine.charAt(i + 1));
                        i++;
                    } else {
                        inQuotes = !inQuotes;
                        if ((i > 2) && // not at the begining of the line
                                nextLine.charAt(i - 1) != this.separator
                                && nextLine.length() > (i + 1)
                                && nextLine.charAt(i + 1) != this.separator) {
                            sb.append(c);
                        }
                    }
                } else if (c == this.separator && !inQuotes) {
                    tokensOnThisLine.add(sb.toString());
                    sb = new StringBuffer();
                } else {
                    sb.append(c);
                }
            }
        } while (inQuotes);
        tokensOnThisLine.add(sb.toString());
        return (String[]) tokensOnThisLine.toArray(new String[0]);
    }

    /**
     * Schliesst den unterliegenden Reader.
     *
     * @throws IOException falls der Reader nicht geschlossen werden kann.
     */
    private void close() throws IOException {
        this.reader.close();
    }

    /** Konstruiert ein CsvReader-Object. */
    public CsvReader() {
    }

    /**
     * Liest alle Zeilen aus dem Reader und wandelt sie ueber den Mapper in Beans um.
     *
     * @param mapper
     *            BeanMapper
     * @param pReader
     *            Reader mit den CSV-Daten
     * @return Liste der erzeugten Beans
     */
    public List parseBeans(BeanMapper mapper,
            Reader pReader) {
        try {
            // The beans are read through a new reader around pReader, not through this instance's
            // reader.
            CsvReader csvReader = new CsvReader(pReader);
            // Any lines captureHeader consumes from this reader are not turned into beans.
            mapper.captureHeader(csvReader);
            List result = new ArrayList();
            String[] line;
            while (null != (line = csvReader.readNext())) {
                result.add(toBean(mapper, line));
            }

            return result;
        } catch (Exception e) {
            throw new RuntimeException("Error parsing CSV!", e);
        }
    }

    /**
     * Converts the passed String array to a bean created by the mapper.
     *
     * @param mapper
     *            the mapper that creates the bean and maps the columns
     * @param line
     *            the elements of a line of the cvs file
     * @return the populated bean
     * @throws IllegalAccessException
     * @throws InstantiationException
     * @throws InvocationTargetException
     * @throws IntrospectionException
     */
    public Object toBean(BeanMapper mapper,
            String[] line) throws IntrospectionException, IllegalAccessException,
            InstantiationException, InvocationTargetException {
        Object bean = mapper.createBean();

        // loop over all the parts for a line
        for (int i = 0; i < line.length; i++) {
            String part = line[i];
            // Columns map to properties by index. A column without a descriptor is skipped, and
            // properties beyond the line's length keep their defaults.
            PropertyDescriptor prop = mapper.findDescriptor(i);

            // if there is a configured column
            if (prop != null) {

                // convert value
                Object result = convertValue(part, prop);

                // set value on bean
                prop.getWriteMethod().invoke(bean, result);
            }
        }

        return bean;
    }

    /**
     * Converts the passed value to the type of the specified property.
     *
     * @param value
     *            the value to convert
     * @param prop
     *            the property of the bean to convert to
     * @return the converted value
     * @throws IllegalAccessException
     * @throws InstantiationException
     */
    public Object convertValue(String value,
            PropertyDescriptor prop) throws IllegalAccessException, InstantiationException {
        PropertyEditor editor = getEditor(prop);
        Object result = value;

        // Without an editor the raw String is passed on unchanged.
        if (editor != null) {
            editor.setAsText(value);
            result = editor.getValue();
        }

        return result;
    }

    /**
     * Finds a {@link PropertyEditor} for the specified property.
     *
     * @param prop
     *            the property of the bean to find an editor for
     * @return a suitable PropertyEditor
     */
    public static PropertyEditor getEditor(PropertyDescriptor prop)
            throws IllegalAccessException, InstantiationException {
        // find property editor
        Class editorClass = prop.getPropertyEditorClass();
        // An editor class set on the descriptor takes precedence. A new instance is made on each
        // call, so editor state is not shared between values.
        if (editorClass != null) {
            return (PropertyEditor) editorClass.newInstance();
        } else {
            // findEditor returns null for a type with no registered editor, and convertValue then
            // keeps the String.
            return PropertyEditorManager.findEditor(prop.getPropertyType());
        }
    }

}
