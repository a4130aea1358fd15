/*
 * Represents an incoming MIDI message mapping: the inherited channel, command, data bytes and
 * player id, plus the output message it is bound to. The JAXB mapping lets outmessage be stored as
 * any of three element types. toString turns the object into a one-line label built from whichever
 * fields are set.
 */
package com.solvato.midi.midi_learn.messages;

import javax.sound.midi.ShortMessage;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlRootElement;

import solvato.ConditionChangeOutputMessage;
import solvato.ConditionalOutputMessage;
import solvato.SimpleOutputMessage;

/**
 * Class that represents a simple input midi message. It stores midi message information as well as
 * data for the corresponding simple action and the playerID for processing.
 */
@XmlRootElement( name = "midiinput" )
@XmlAccessorType( XmlAccessType.FIELD )

public class MidiMessageObject_IN extends MidiMessageObject
{	

    
    /**
     * JAXB picks the element by the runtime class. A ConditionalOutputMessage or
     * ConditionChangeOutputMessage is therefore written under its own element and read back as
     * that type.
     */
    @XmlElementRefs(
    {
        @XmlElementRef( type = ConditionalOutputMessage.class ),
        @XmlElementRef( type = ConditionChangeOutputMessage.class ),
        @XmlElementRef( type = SimpleOutputMessage.class ) 
    }
    )
    private SimpleOutputMessage outmessage;



    public MidiMessageObject_IN()
    {
        super();
                
    }

    
    public MidiMessageObject_IN(   ShortMessage shortMessage )
    {
        super( shortMessage );
        
    }
    
    public String getSimpleMessage_id()
    {
        // Throws NullPointerException when no outmessage has been set or loaded. toString checks
        // outmessage before calling this.
        return outmessage.messageID;
    }
    
    public void setSimpleOutMessage( SimpleOutputMessage smsg )
    {
        
        outmessage = smsg;
    }

    public SimpleOutputMessage getOutmessage()
    {
        return outmessage;
    }
   

    
    @Override
    public String toString()
    {
       
        // Fields still at -1 are left out. For example, channel 0, command 176, data1 7, data2
        // unset, player 1 and no outmessage give 0|176|7| Player 1 followed by three spaces.
        String s = "";
        
        if( outmessage != null && this.getSimpleMessage_id() != null )
        {
            s = this.getSimpleMessage_id() + "   ";
        }
        
        if( this.getChannel() >= 0 )
        {
            s += String.valueOf( this.getChannel() ) + "|";
        }
        
        if( this.getCommand() >= 0 )
        {
            s += String.valueOf( this.getCommand() ) + "|";
        }
        if( this.getData1() >= 0 )
        {
            s += String.valueOf(this.getData1() ) + "|";
        }
        
        if( this.getData2() >= 0 )
        {   
            s += String.valueOf(this.getData2())+ "   ";
        }
        
        s += " Player " + String.valueOf(this.getPlayerID())+ "   ";
        
        return s ;
    }
    

}
