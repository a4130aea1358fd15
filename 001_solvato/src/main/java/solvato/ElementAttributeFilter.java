package solvato;

import org.jdom.Attribute;
import org.jdom.Element;
import org.jdom.filter.ElementFilter;

/**
 *
 * Element Filter mit Attribut-Handling.
 *
 */
public final class ElementAttributeFilter extends ElementFilter {

    /** attribute. */
    private Attribute attribute_ = null;

    /** Element. */
    private Element element_ = null;

    /** Default-Konstruktor. */
    public ElementAttributeFilter() {
    }

    /**
     * Filter für Attributbearbeitung.
     *
     * @param element Element
     * @param pAttribute Attribute
     */
    private ElementAttributeFilter(Element element,
            Attribute pAttribute) {
        this.attribute_ = pAttribute;
        this.element_ = element;
    }

    /** true wenn Elementname und Attributwert übereinstimmen,
     * ansonsten false. */
    @Override
    public final boolean matches(Object o) {
        // super.matches decides whether o is an Element at all; anything else returns false.
        boolean isElement = super.matches(o);
        if (isElement) {
            Element currentElement = (Element) o;
            // element_ and attribute_ must both be set first. Only the element name is compared,
            // and an element without the attribute gets null, which never equals the value.
            if (currentElement.getName().equals(element_.getName())
                    && attribute_.getValue()
                    .equals(currentElement.getAttributeValue(attribute_.getName()))) {
                return true;
            }
            return false;
        }
        return isElement;
    }

    /**
     * Liefert das gesetzte Attribut.
     *
     * @return gibt das Attribut des Filters zurück
     */
    private Attribute getAttribute() {
        return this.attribute_;
    }

    /**
     * Setzt das zu filternde Attribut.
     *
     * @param pAttribut
     *          Attribute im Filter.
     */
    public final void setAttribute(Attribute pAttribut) {
        this.attribute_ = pAttribut;
    }

    /**
     * Liefert das Element des Filters zurück.
     *
     * @return element des Filters
     */
    private Element getElement() {
        return this.element_;
    }

    /**
     * Setzt das Element des Filters.
     *
     * @param pElement
     *              Element des Filters.
     */
    public final void setElement(Element pElement) {
        this.element_ = pElement;
    }
}
