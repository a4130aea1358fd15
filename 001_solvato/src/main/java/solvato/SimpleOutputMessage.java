package solvato;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="simpleoutputmessage")
/**
 * <p>Bezeichnung: SimpleOutputMessage</p>
 * <p>Beschreibung: Einfache Output Message Klasse, die nur eine MessageID
 * und einen Text enthält.</p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class SimpleOutputMessage {

	/**
	 * Marshalled as the required attribute simplemessage_id.
	 */
	@XmlAttribute(name="simplemessage_id", required=true)
	public String messageID;

	/**
	 * Being transient keeps the text out of the XML, so an unmarshalled message has null text.
	 */
	private transient String text;

    public SimpleOutputMessage() {}

	/**
	 * Erzeugt eine neue Instanz der SimpleOuputMessage Klasse.
	 * @param myElement Element mit MessageID
	 */
	public SimpleOutputMessage(final MessageIdProvider myElement) {
		// The text comes from the provider's toString.
		this(myElement.getMessageID(),
			 myElement.toString());

	}


	public SimpleOutputMessage(final String argMessageID, final String argText) {
		this.messageID = argMessageID;
		this.text = argText;
	}

	/**
	 * Liefert die verwendete MessageID.
	 * @return MessageID
	 */
	public final String getMessageID() {
		return messageID;
	}

	private String getText() {
		return text;
	}

	/**
	 * Returns null after the no-argument constructor.
	 */
	@Override
	public String toString() {
		return text;
	}
}
