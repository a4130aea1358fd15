/*
 * Represents a learned MIDI mapping from a message to the SimpleAction it triggers. A message is
 * wrapped from a ShortMessage or loaded from XML. getUniqueID packs its channel, command and data
 * bytes into one long, matching the values built by MidiMessageObject.getPossibleUniqueIDs. The
 * action is kept as one of three JAXB element types. The numeric id and the action id string are
 * transient and are not written to XML.
 */
package com.solvato.midi.midi_learn.messages;

import com.solvato.midi.midi_learn.actions.ConditionChangeAction;
import com.solvato.midi.midi_learn.actions.ConditionalAction;
import com.solvato.midi.midi_learn.actions.SimpleAction;

import javax.sound.midi.MidiMessage;
import javax.sound.midi.ShortMessage;
import javax.sound.midi.SysexMessage;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Class to store information about a specific MIDI event. This object contains all information that
 * is in a regular {@link javax.sound.midi.ShortMessage ShortMessage} and 
 * a reference to an SimpleAction that this MidiMessageObject invokes.
 * Methods to parse a message into a MidiMessageObject and to load a midi message object from xml are
 * provided.
 * 
 * MIDI input events are represented by {@link MidiMessageObject_IN MidiMessageObject_IN} 
 */
@XmlRootElement( name = "midioutput" )
@XmlAccessorType( XmlAccessType.FIELD )
public class MidiMessageObject_OUT extends MidiMessageObject
{

    
    
    /**
     * Holds -1 until getUniqueID finds a matching field pattern. After that the cached value is
     * returned, even if the message fields are later changed through setMessageData.
     */
    private transient long uniqueID = -1;
    
   
    @XmlElementRefs(
    {
		@XmlElementRef( name="conditionalchangeaction", type = ConditionChangeAction.class ),
        @XmlElementRef( name="conditionalaction", type = ConditionalAction.class ),
        @XmlElementRef( name = "simpleaction", type = SimpleAction.class )
		
		
    }
    )
    private SimpleAction action;
    /**
     * Set only by the two-argument setAction. After an XML load or the one-argument setter it
     * stays null, and toString leaves out the name.
     */
    private transient String actionID;

    /**
     * Persisted flag that this class only stores and returns.
     */
    @XmlAttribute( name = "swapData1Data2", required = false )
    private boolean swapData1Data2 = false;


    
    public MidiMessageObject_OUT()
    {
        super();
    }
    
    public MidiMessageObject_OUT(   ShortMessage shortMessage )
    {
        super( shortMessage );
    }

    /**
     * Only ShortMessage instances are wrapped; system exclusive and every other MidiMessage type
     * give null, so callers must check the result.
     */
    public static MidiMessageObject_OUT createMidiMessageObject_OUT( MidiMessage msg )
    {
        
        if( msg instanceof SysexMessage )
        {
            return null;
        }
        else if( msg instanceof ShortMessage )
        {
            
            return new MidiMessageObject_OUT( (ShortMessage) msg ) ;
        }
        
        return null;
    }

    
    public long getUniqueID()
    {
        
        // Unset fields are -1, and each present field is stored plus one so that a zero byte still
        // changes the id. The last branch uses a long multiplier because data2 times a billion
        // exceeds the int range. For example, channel 1, command 176, data1 7 and no data2 give 1
        // + 177000 + 8000000 = 8177001. A negative channel or command, or data2 without data1,
        // matches no branch, so -1 is returned and computed again on the next call.
        if( uniqueID < 0  )
        {

            // create the unique id based on message
            if( channel >= 0
                && command >= 0
                && data1 < 0
                && data2 < 0 )
            {
                uniqueID = channel + ( command + 1) * 1000;
            }
            if( channel >= 0
                && command >= 0
                && data1 >= 0
                && data2 < 0 )
            {
                uniqueID = channel + (command + 1 )* 1000 + (data1 + 1) * 1000000    ;
            }
            if( channel >= 0
                && command >= 0
                && data1 >= 0
                && data2 >= 0 )
            {
                uniqueID = channel + ( command + 1 ) * 1000 + (data1 + 1) * 1000000 + (data2 +1 )*1000000000L;
            }
        }
        
       

        return uniqueID;
    }
    
    public SimpleAction getAction()
    {
        return action;
    }

    public void setAction(SimpleAction action) { this.action = action; }

    public String getActionID()
    {
        return actionID;
    }

    public void setAction( SimpleAction action, String a_id )
    {
        this.action = action;
        this.actionID = a_id;
    }

    public boolean isSwapData1Data2()
    {
        return swapData1Data2;
    }

    public void setSwapData1Data2( boolean swapData1Data2 )
    {
        this.swapData1Data2 = swapData1Data2;
    }

    @Override
    public String toString()
    {
       
        String s = "";
        
        if( this.getActionID() != null )
        {
            s = this.getActionID() + "   ";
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
            s += String.valueOf(this.getData1()) + "|";
        }
        
        if( this.getData2() >= 0 )
        {   
            s += String.valueOf(this.getData2())+ "   ";
        }
        
        s += " Player " + String.valueOf(this.getPlayerID())+ "   ";
        
        return s ;
        
    }
    
}
