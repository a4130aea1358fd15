package solvato;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The element name must stay "conditionaloutputmessage" so that XML already written still binds to
 * this class.
 */
@XmlRootElement(name="conditionaloutputmessage")
/**
 * <p>Bezeichnung: ConditionalOutputMessage</p>
 * <p>Beschreibung: Eine Extension der {@link SimpleOutputMessage} Klasse.</p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
public final class ConditionalOutputMessage extends SimpleOutputMessage {
    
    public final int getConditionStateNumber() {
        return conditionStateNumber;
    }
    

	/**
	 * Both attributes are required in the XML and JAXB fills them through the fields, because the
	 * access type is FIELD.
	 */
	@XmlAttribute(name="conditionalSwitchActionID", required=true)
	public String conditionalSwitchActionID;
    
	@XmlAttribute(name="conditionStateNumber", required=true)
    public int conditionStateNumber;
    
	/**
	 * Erzeugt eine neue Instanz der ConditionalOutputMessage Klasse.
	 * @param argMessageID MessageID
	 * @param argText Text
	 */
	public ConditionalOutputMessage(final String argMessageID, final String argText) {
		super(argMessageID, argText);
	}
        
        /**
         * The no-argument constructor used by JAXB; the switch action id stays null until it is
         * set.
         */
        public ConditionalOutputMessage() {}
        
        /**
         * Stored as given; null is accepted.
         */
        public final void setConditionalSwitchActionID(final String argConditionalSwitchActionID) {
            conditionalSwitchActionID = argConditionalSwitchActionID;
        }
        
        /**
         * Setzt die Condition State Nummer.
         * @param argConditionStateNumber Condition State Nummer
         */
        public final void setConditionStateNumber(final int argConditionStateNumber) {
            conditionStateNumber = argConditionStateNumber;
        }
        
        /**
         * Liefert die ID der Conditional Switch Action.
         * @return Action ID
         */
        public final String getConditionalSwitchActionID() {
            return conditionalSwitchActionID;
        }
}
