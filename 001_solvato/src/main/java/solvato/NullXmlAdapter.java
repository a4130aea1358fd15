/*
 * A JAXB adapter that returns null from both marshal and unmarshal whatever it receives, so any
 * field bound to it is written and read as absent.
 */
package solvato;

import javax.swing.ImageIcon;
import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Placeholder adapter that always yields null.
 */
public final class NullXmlAdapter extends XmlAdapter {


    @Override
    public final Object marshal(Object obj) {
        return null;
    }

    @Override
    public final Object unmarshal(Object obj) {
        return null;
    }

    private static ImageIcon defaultIcon() {
        return null;
    }

    private static String defaultText() {
        return null;
    }
}
