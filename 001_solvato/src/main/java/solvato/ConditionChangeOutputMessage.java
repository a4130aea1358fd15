package solvato;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="conditionchangeoutputmessage")
/**
 * <p>Bezeichnung: ConditionChangeOutputMessage</p>
 * <p>Beschreibung: Eine Extension der {@link SimpleOutputMessage} Klasse
 * fuer die Auswahl eines Condition State.</p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
public final class ConditionChangeOutputMessage extends SimpleOutputMessage {
    
    
	/**
	 * A required XML attribute; with FIELD access JAXB binds this public field directly and never
	 * calls the setter.
	 */
	@XmlAttribute(name="conditionStateNumber", required=true)
    public int conditionStateNumber;
    
	/**
	 * Erzeugt eine neue Instanz der ConditionChangeOutputMessage Klasse.
	 * @param argMessageID MessageID
	 * @param argText Text
	 */
	public ConditionChangeOutputMessage(final String argMessageID, final String argText) {
		super(argMessageID, argText);
	}
        
        /**
         * The no-argument constructor used by JAXB; the message id and text stay unset until the
         * XML is read.
         */
        public ConditionChangeOutputMessage() {}
        
        /**
         * Setzt die Condition State Nummer.
         * @param argConditionStateNumber Condition State Nummer
         */
        public final void setConditionStateNumber(final int argConditionStateNumber) {
            // The number is stored as given, with no range check.
            conditionStateNumber = argConditionStateNumber;
        }
        
        /**
         * Liefert die Condition State Nummer.
         * @return Condition State Nummer
         */
        public final int getConditionStateNumber() {
            return conditionStateNumber;
        }
}
